#!/usr/bin/env python3
"""Builds BUILD_DIR/resources.ap_ with Debian's aapt (v1) from src/main/res, src/main/assets and the locked AARs'
res/, every id of the given R.java files pinned, and writes R.java for the library packages whose R is not given
to BUILD_DIR/generated-sources/r. Usage: res.py BUILD_DIR (run by Maven at generate-resources)."""
import os, re, struct, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = M2 + '/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'
APP_PACKAGE = 'com.valdarel.tribe'
ATTR, ANIM = 0x04, 0x01  # the given type ids; aapt v1 needs attr at 0x01, so the two are swapped for it
DECL = re.compile(r'(?:public\s+static\s+final\s+int\s+)?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')


def given_ids():
    """(type, R field name) -> id from every R.java under src/main/java, and the packages they belong to."""
    ids, packages = {}, set()
    for root, _, files in os.walk(BASE + '/src/main/java'):
        if 'R.java' not in files:
            continue
        text = open(os.path.join(root, 'R.java'), encoding='utf-8').read()
        packages.add(re.search(r'^package\s+([\w.]+)', text, re.M).group(1))
        heads = list(re.finditer(r'class\s+(\w+)\s*\{', text))
        for m, end in zip(heads, [h.start() for h in heads[1:]] + [len(text)]):
            if m.group(1) in ('R', 'styleable'):
                continue
            for name, value in DECL.findall(text[m.end():end]):
                ids[(m.group(1), name)] = int(value, 0)
    return ids, packages


def locked_aars():
    out = []
    for line in open(BASE + '/deps.lock'):
        g, a, v, t = line.strip().split(':')[:4]
        if t == 'aar':
            out.append((g, a, v, '%s/%s/%s/%s/%s-%s' % (M2, g.replace('.', '/'), a, v, a, v)))
    return out


def library_order(aars):
    """The AARs ordered so that each library comes before its dependencies (the first -S wins)."""
    by_ga = {'%s:%s' % (g, a): (g, a, v, p) for g, a, v, p in aars}
    deps = {}
    for ga, (g, a, v, p) in by_ga.items():
        deps[ga] = []
        if os.path.exists(p + '.pom'):
            pom = re.sub(r'\sxmlns="[^"]+"', '', open(p + '.pom', encoding='utf-8').read(), count=1)
            for d in ET.fromstring(pom).findall('./dependencies/dependency'):
                dga = '%s:%s' % (d.findtext('groupId'), d.findtext('artifactId'))
                if dga in by_ga and d.findtext('scope') not in ('test', 'provided'):
                    deps[ga].append(dga)
    done, post = set(), []

    def visit(ga):
        if ga in done:
            return
        done.add(ga)
        for d in deps[ga]:
            visit(d)
        post.append(ga)
    for ga in by_ga:
        visit(ga)
    return [by_ga[ga] for ga in reversed(post)]


# ---- AAR resource rewrites for aapt v1 --------------------------------------------------------------------------
TYPE_TAGS = 'font|layout|anim|animator|interpolator|mipmap|raw|xml|menu|navigation|transition'
ATTR_DEF = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)


def attr_signature(attrs, body):
    fmt = re.search(r'format="([^"]*)"', attrs)
    kids = tuple(sorted(re.findall(r'<(?:enum|flag)\s[^>]*name="([^"]+)"', body or '')))
    if not fmt and not kids:
        return None  # a bare reference
    return (fmt.group(1) if fmt else '', kids)


def rewrite_values(text, macros, attr_defs):
    text = re.sub(r'<macro\b[^>]*name="([^"]+)"[^>]*>(.*?)</macro>', lambda m: macros.setdefault(m.group(1), m.group(2).strip()) and '', text, flags=re.S)
    text = re.sub(r'<id\b([^>]*?)\s*(/>|>\s*</id>)', r'<item type="id"\1/>', text)
    text = re.sub(r'<dimen\b([^>]*)>\s*([-\d.]+%)\s*</dimen>', r'<item type="dimen" format="fraction"\1>\2</item>', text)
    text = re.sub(r'<(%s)\b([^>]*)>(.*?)</\1>' % TYPE_TAGS, r'<item type="\1"\2>\3</item>', text, flags=re.S)

    def attr(m):
        name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        if name.startswith('android:'):
            return re.sub(r'\s+format="[^"]*"', '', m.group(0))
        sig = attr_signature(m.group(1), m.group(3))
        if sig is not None and attr_defs.setdefault(name, sig) != sig:
            return '<attr name="%s"/>' % name
        return m.group(0)
    return ATTR_DEF.sub(attr, text)


def split_inline_attrs(path, text):
    """Moves each <aapt:attr name="android:x"> block into a file of its own beside the file, innermost first."""
    stem, n = os.path.splitext(os.path.basename(path))[0], 0
    rtype = os.path.basename(os.path.dirname(path)).split('-')[0]
    inner = re.compile(r'<aapt:attr\s+name="([^"]+)"\s*>((?:(?!<aapt:attr).)*?)</aapt:attr>', re.S)
    while True:
        m = inner.search(text)
        if not m:
            return text
        name = '%s__%d' % (stem, n)
        n += 1
        body = m.group(2).strip()
        if 'xmlns:android=' not in body:
            body = re.sub(r'^<([\w:.-]+)', r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"', body)
        open(os.path.join(os.path.dirname(path), name + '.xml'), 'w', encoding='utf-8').write(body)
        text = text[:m.start()] + text[m.end():]
        # the attribute goes on the element that held the block: the last start tag opened before it
        tag = [t for t in re.finditer(r'<([\w:.-]+)([^<>]*?)(/?)>', text[:m.start()]) if not t.group(3)][-1]
        text = text[:tag.end() - 1] + ' %s="@%s/%s"' % (m.group(1), rtype, name) + text[tag.end() - 1:]


def extract_aar(aar, out, macros, attr_defs):
    """Unpacks an AAR's res/ (rewritten), R.txt and package to out/; returns (package, has_res)."""
    with zipfile.ZipFile(aar) as z:
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        names = z.namelist()
        if 'R.txt' in names:
            os.makedirs(out, exist_ok=True)
            open(out + '/R.txt', 'wb').write(z.read('R.txt'))
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        for n in res:
            path = os.path.join(out, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if n.split('/')[1].startswith('values'):
                    text = rewrite_values(text, macros, attr_defs)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    if 'aapt:attr' in text:
                        text = split_inline_attrs(path, text)
                data = text.encode('utf-8')
            open(path, 'wb').write(data)
    return package, bool(res)


def expand_macros(root, macros):
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(d, f)
                text = open(p, encoding='utf-8').read()
                if '@macro/' in text:
                    for _ in range(5):  # a macro may name another
                        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                    open(p, 'w', encoding='utf-8').write(text)


# ---- framework ids newer than framework-res.apk (API 29) ---------------------------------------------------------
def framework_extra(build):
    """A tiny 'android' package with the public framework ids of android-all (API 35) that API 29 lacks."""
    apk = build + '/res/fw-extra.apk'
    if os.path.exists(apk):
        return apk
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    old = set(re.findall(r'spec resource 0x\w+ android:([\w.]+/[\w.]+): flags=0x4', dump))
    old = {n.replace('.', '_') for n in old}
    classes = ['android.R$' + c for c in ('attr', 'color', 'dimen', 'drawable', 'id', 'integer', 'string', 'style', 'bool', 'array')]
    javap = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL] + classes, capture_output=True, text=True).stdout
    src = build + '/res/fw-extra'
    os.makedirs(src + '/res/values', exist_ok=True)
    public, defs, cls = [], [], None
    forms = {'attr': '<attr name="%s"/>', 'color': '<color name="%s">#0000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
             'drawable': '<drawable name="%s">#0000</drawable>', 'id': '<item type="id" name="%s"/>',
             'integer': '<integer name="%s">0</integer>', 'string': '<string name="%s"></string>',
             'style': '<style name="%s" parent=""/>', 'bool': '<bool name="%s">false</bool>', 'array': '<array name="%s"/>'}
    for line in javap.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            cls = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if m and cls and '%s/%s' % (cls, m.group(1)) not in old:
            old.add('%s/%s' % (cls, m.group(1)))
            name = m.group(1).replace('_', '.') if cls == 'style' else m.group(1)
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (cls, name, int(m.group(2)) & 0xffffffff))
            defs.append(forms[cls] % name)
    open(src + '/res/values/public.xml', 'w').write('<resources>\n%s\n%s\n</resources>\n' % ('\n'.join(public), '\n'.join(defs)))
    open(src + '/AndroidManifest.xml', 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', src + '/AndroidManifest.xml', '-S', src + '/res', '-F', apk], check=True)
    return apk


# ---- public.xml from the given ids -------------------------------------------------------------------------------
def defined_names(res_dirs):
    """Real names of the styles (and other dotted names) defined in the given res folders, by their R field name."""
    names = {}
    for res in res_dirs:
        for d in os.listdir(res):
            if d.startswith('values'):
                for f in os.listdir(os.path.join(res, d)):
                    if f.endswith('.xml'):
                        for n in re.findall(r'<(?:style|declare-styleable|string)\s+name="([^"]+)"', open(os.path.join(res, d, f), encoding='utf-8').read()):
                            names.setdefault(n.replace('.', '_'), n)
    return names


def swapped(type_id):
    return {ATTR: ANIM, ANIM: ATTR}.get(type_id, type_id)


def write_public(ids, real, path):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    lines = []
    for (t, name), v in sorted(ids.items(), key=lambda kv: kv[1]):
        name = real.get(name, name) if t in ('style', 'string') else name
        v = (v & 0xff00ffff) | (swapped((v >> 16) & 0xff) << 16)
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, name, v))
    open(path, 'w', encoding='utf-8').write('<resources>\n%s\n</resources>\n' % '\n'.join(lines))


# ---- swapping attr and anim back in the built table -------------------------------------------------------------
def swap_ref(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (ATTR, ANIM):
        return (v & 0xff00ffff) | (swapped((v >> 16) & 0xff) << 16)
    return v


def swap_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32. References and attribute refs are swapped."""
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, off + 4, swap_ref(struct.unpack_from('<I', buf, off + 4)[0]))


def swap_string_pool_entries(buf, pool, i, j):
    count, _, flags, strings_start = struct.unpack_from('<IIII', buf, pool + 8)
    offs = struct.unpack_from('<%dI' % count, buf, pool + struct.unpack_from('<H', buf, pool + 2)[0])
    a, b = pool + strings_start + offs[i], pool + strings_start + offs[j]
    n = 2 + 4 * (1 if flags & 0x100 else 2)  # length prefix + 4 characters
    buf[a:a + n], buf[b:b + n] = bytes(buf[b:b + n]), bytes(buf[a:a + n])


def swap_arsc(data):
    buf = bytearray(data)
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:  # package
            if struct.unpack_from('<I', buf, pos + 8)[0] == 0x7f:
                type_strings = pos + struct.unpack_from('<I', buf, pos + 268)[0]
                swap_string_pool_entries(buf, type_strings, ATTR - 1, ANIM - 1)
                sub = pos + hsize
                while sub < pos + size:
                    stype, shsize, ssize = struct.unpack_from('<HHI', buf, sub)
                    if stype in (0x0201, 0x0202):
                        buf[sub + 8] = swapped(buf[sub + 8])
                    if stype == 0x0201:
                        count, start = struct.unpack_from('<II', buf, sub + 12)
                        sparse = buf[sub + 9] & 0x01
                        for k in range(count):
                            if sparse:
                                off = struct.unpack_from('<H', buf, sub + shsize + 4 * k + 2)[0] * 4
                            else:
                                off = struct.unpack_from('<I', buf, sub + shsize + 4 * k)[0]
                                if off == 0xffffffff:
                                    continue
                            e = sub + start + off
                            esize, eflags = struct.unpack_from('<HH', buf, e)
                            if eflags & 0x0001:
                                parent, n = struct.unpack_from('<II', buf, e + 8)
                                struct.pack_into('<I', buf, e + 8, swap_ref(parent))
                                for q in range(n):
                                    mp = e + esize + 12 * q
                                    struct.pack_into('<I', buf, mp, swap_ref(struct.unpack_from('<I', buf, mp)[0]))
                                    swap_value(buf, mp + 4)
                            else:
                                swap_value(buf, e + esize)
                    sub += ssize
        pos += size
    return bytes(buf)


def swap_xml(data):
    buf = bytearray(data)
    if struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for k in range((size - hsize) // 4):
                p = pos + hsize + 4 * k
                struct.pack_into('<I', buf, p, swap_ref(struct.unpack_from('<I', buf, p)[0]))
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for k in range(acount):
                swap_value(buf, ext + astart + asize * k + 12)
        elif ctype == 0x0104:  # cdata
            swap_value(buf, pos + hsize + 4)
        pos += size
    return bytes(buf)


def swap_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = swap_arsc(data)
            elif info.filename.endswith('.xml'):
                data = swap_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


# ---- R.java -------------------------------------------------------------------------------------------------------
def swap_r_java(text):
    return re.sub(r'0x7f0([14])([0-9a-f]{4})', lambda m: '0x7f0%d%s' % (swapped(int(m.group(1))), m.group(2)), text)


def r_classes(text):
    """type -> {name: declaration line} of an aapt-written R.java."""
    out = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        out[m.group(1)] = {d.group(1): d.group(0).strip() for d in re.finditer(r'public static final int(?:\[\])? (\w+)\s*=.*?;', m.group(2), re.S)}
    return out


def library_r(package, rtxt, table):
    wanted = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3:
            wanted.setdefault(parts[1], []).append(parts[2])
    body = []
    for t in sorted(wanted):
        decls = [table.get(t, {}).get(n) for n in wanted[t]]
        body.append('  public static final class %s {\n    %s\n  }' % (t, '\n    '.join(d for d in decls if d)))
    return 'package %s;\n\npublic final class R {\n%s\n}\n' % (package, '\n'.join(body))


def check(given, table):
    errors, seen = [], {}
    for t, decls in table.items():
        if t == 'styleable':
            continue
        for name, d in decls.items():
            v = int(re.search(r'=\s*(0x[0-9a-f]+)', d).group(1), 16)
            if v in seen:
                errors.append('id 0x%08x shared by %s and %s/%s' % (v, seen[v], t, name))
            seen[v] = '%s/%s' % (t, name)
    for (t, name), v in given.items():
        d = table.get(t, {}).get(name)
        got = int(re.search(r'=\s*(0x[0-9a-f]+)', d).group(1), 16) if d else None
        if got != v:
            errors.append('%s/%s is %s, given 0x%08x' % (t, name, got and '0x%08x' % got, v))
    return errors


def main(build):
    start = time.time()
    build = os.path.abspath(build)
    work = build + '/res'
    given, given_packages = given_ids()
    aars = library_order(locked_aars())
    macros, attr_defs = {}, {}
    app_res = BASE + '/src/main/res'
    for d in os.listdir(app_res):  # the app's own attrs come first
        if d.startswith('values'):
            for f in os.listdir(os.path.join(app_res, d)):
                rewrite_values(open(os.path.join(app_res, d, f), encoding='utf-8').read(), macros, attr_defs)
    libs = []
    for g, a, v, p in aars:
        out = '%s/aars/%s-%s-%s' % (work, g, a, v)
        stamp = out + '/.done'
        if not os.path.exists(stamp):
            subprocess.run(['rm', '-rf', out])
            package, has_res = extract_aar(p + '.aar', out, macros, attr_defs)
            open(stamp, 'w').write('%s %d' % (package, has_res))
        package, has_res = open(stamp).read().split()
        libs.append((package, out, has_res == '1'))
    lib_res = [out + '/res' for _, out, has_res in libs if has_res]
    if macros:
        for r in lib_res:
            expand_macros(r, macros)
    pin = work + '/public'
    write_public(given, defined_names([app_res] + lib_res), pin + '/values/public.xml')
    fw_extra = framework_extra(build)
    gen = work + '/gen'
    subprocess.run(['rm', '-rf', gen])
    os.makedirs(gen)
    apk = build + '/resources.ap_'
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', BASE + '/src/main/AndroidManifest.xml', '-S', pin, '-S', app_res]
    for r in lib_res:
        cmd += ['-S', r]
    if os.path.isdir(BASE + '/src/main/assets'):
        cmd += ['-A', BASE + '/src/main/assets']
    cmd += ['-I', FRAMEWORK, '-I', fw_extra, '-J', gen, '-F', apk]
    t0 = time.time()
    run = subprocess.run(cmd, capture_output=True, text=True)
    t1 = time.time()
    noise = re.compile(r'warning: Package not found for resource #0101|^ResourceType W |nothing matches overlay file')
    out = [l for l in (run.stdout + run.stderr).splitlines() if l.strip() and not noise.search(l)]
    if out:
        print('\n'.join(out))
    if run.returncode:
        sys.exit('res.py: aapt failed')
    swap_apk(apk)
    main_r = os.path.join(gen, APP_PACKAGE.replace('.', '/'), 'R.java')
    table = r_classes(swap_r_java(open(main_r, encoding='utf-8').read()))
    errors = check(given, table)
    if errors:
        sys.exit('res.py: %d id errors:\n  %s' % (len(errors), '\n  '.join(errors[:50])))
    rdir = build + '/generated-sources/r'
    subprocess.run(['rm', '-rf', rdir])
    written = set()
    for package, out, _ in libs:
        rtxt = out + '/R.txt'
        if package in given_packages or package in written or not os.path.exists(rtxt) or not os.path.getsize(rtxt):
            continue
        written.add(package)
        path = os.path.join(rdir, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w', encoding='utf-8').write(library_r(package, rtxt, table))
    print('res.py: %d entries, %d pinned ids exact, R for %d library packages; aapt %.1f s, all %.1f s'
          % (sum(len(v) for t, v in table.items() if t != 'styleable'), len(given), len(written), t1 - t0, time.time() - start))


if __name__ == '__main__':
    main(sys.argv[1] if len(sys.argv) > 1 else BASE + '/target')
