// Run by gmavenplus at `initialize`: (1) puts each AAR's classes.jar (and libs/*.jar) on the class paths,
// one jar per AAR; (2) lays out the compile set: every source under src/main/java (and stubs/main) but the
// paths listed in the pom's <compile.excluded>, unless -Dcompile.all=true.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.util.zip.ZipFile

def buildDir = new File(project.build.directory)
def aarDir = new File(buildDir, 'aar-classpath'); aarDir.mkdirs()
def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true
def arts = new LinkedHashSet()
def field = org.apache.maven.project.MavenProject.getDeclaredField('resolvedArtifacts')
field.accessible = true
(field.get(project) ?: []).each { a ->
    if (a.type != 'aar') { arts << a; return }
    def zip = new ZipFile(a.file)
    def entries = zip.entries().toList().findAll { it.name == 'classes.jar' || (it.name ==~ /libs\/[^\/]+\.jar/) }
    entries.eachWithIndex { e, i ->
        def f = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}${i ? '-' + i : ''}.jar")
        if (!f.exists()) f.withOutputStream { it << zip.getInputStream(e) }
        def na = new DefaultArtifact(a.groupId, a.artifactId + (i ? "-lib$i" : ''), a.version, a.scope, 'jar', null, jarHandler)
        na.file = f
        arts << na
    }
    zip.close()
}
println "aar-classpath: ${arts.size()} artifacts"
project.resolvedArtifacts = arts

def base = project.basedir.toPath()
def all = project.properties['compile.all'] == 'true' || session.userProperties['compile.all'] == 'true'
def excluded = all ? [] : project.properties['compile.excluded'].split(/\s+/).findAll { it }
def javaSrc = new File(buildDir, 'java-src')
javaSrc.deleteDir(); javaSrc.mkdirs()
def roots = project.compileSourceRoots
roots.clear()
[base.resolve('src/main/java'), base.resolve('stubs/main')].findAll { Files.isDirectory(it) }.each { root ->
    root.toFile().eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.relativize(f.toPath()).toString()
        if (excluded.any { rel == it || rel.startsWith(it.endsWith('/') ? it : it + '/') }) return
        if (rel.endsWith('.kt')) roots << f.path
        if (rel.endsWith('.java')) {
            def link = javaSrc.toPath().resolve(rel)
            Files.createDirectories(link.parent)
            Files.createLink(link, f.toPath())
        }
    }
}
roots << javaSrc.path
// R classes of the libraries whose R.java is not given, written by tools/res.py at generate-resources.
roots << new File(buildDir, 'generated-sources/r').path

// The stub backend (stubs/backend) is compiled with the tests, which start it.
project.addTestCompileSourceRoot(base.resolve('stubs/backend').toString())
project.addTestCompileSourceRoot(base.resolve('src/test/kotlin').toString())
