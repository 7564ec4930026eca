#!/usr/bin/env python3
"""Computes the whole dependency closure (highest requested version wins, as Gradle does) and writes
deps.lock and the <dependencies> block of pom.xml. Only this generator reads the registry's POMs.
Usage: python3 tools/lockgen.py   (reads tools/direct-deps.txt)"""
import os, re, sys, json, urllib.request, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = "https://repo.maven.apache.org/maven2/"
CACHE = os.path.expanduser("~/.cache/lockgen")
HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)

def fetch(path):
    f = os.path.join(CACHE, path)
    if os.path.exists(f):
        return open(f, "rb").read() or None
    try:
        data = urllib.request.urlopen(REPO + path, timeout=60).read()
    except Exception:
        data = b""
    os.makedirs(os.path.dirname(f), exist_ok=True)
    open(f, "wb").write(data)
    return data or None

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        out.append((1, int(p), "") if p.isdigit() else (0, 0, p))
    return out

def strip(tag):
    return tag.split("}")[-1]

def kids(el, name):
    return [c for c in el if strip(c.tag) == name] if el is not None else []

def kid(el, name):
    k = kids(el, name)
    return k[0] if k else None

def text(el, name, default=None):
    k = kid(el, name)
    return k.text.strip() if k is not None and k.text else default

def gpath(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

def versions(g, a):
    data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if not data:
        return []
    return [v.text for v in ET.fromstring(data).iter() if strip(v.tag) == "version"]

POMS = {}
def pom(g, a, v):
    """Effective pom info: packaging, properties, depMgmt, dependencies; v may be replaced by nearest served."""
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    data = fetch(gpath(g, a, v, "pom"))
    if not data:
        served = [x for x in versions(g, a) if not re.search(r"alpha|beta|rc|SNAPSHOT|dev", x, re.I)] or versions(g, a)
        if not served:
            POMS[key] = None
            return None
        up = sorted([x for x in served if vkey(x) >= vkey(v)], key=vkey)
        nv = up[0] if up else sorted(served, key=vkey)[-1]
        print(f"  not served {g}:{a}:{v} -> {nv}", file=sys.stderr)
        POMS[key] = pom(g, a, nv)
        return POMS[key]
    root = ET.fromstring(data)
    props, mgmt = {}, {}
    par = kid(root, "parent")
    if par is not None:
        pp = pom(text(par, "groupId"), text(par, "artifactId"), text(par, "version"))
        if pp:
            props.update(pp["props"]); mgmt.update(pp["mgmt"])
    gid = text(root, "groupId") or text(par, "groupId")
    ver = text(root, "version") or text(par, "version")
    props.update({"project.groupId": gid, "project.version": ver, "pom.version": ver, "version": ver,
                  "project.parent.version": text(par, "version", ""), "project.parent.groupId": text(par, "groupId", "")})
    for p in kid(root, "properties") or []:
        props[strip(p.tag)] = (p.text or "").strip()
    def sub(s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    for d in kids(kid(kid(root, "dependencyManagement"), "dependencies"), "dependency"):
        dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))
        if text(d, "scope") == "import" and text(d, "type") == "pom":
            bp = pom(dg, da, dv)
            if bp:
                for k2, v2 in bp["mgmt"].items():
                    mgmt.setdefault(k2, v2)
        else:
            mgmt[(dg, da)] = dv
    deps = []
    for d in kids(kid(root, "dependencies"), "dependency"):
        scope = text(d, "scope", "compile")
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        dv = sub(text(d, "version")) or mgmt.get((dg, da))
        if not dv:
            continue
        m = re.match(r"^[\[(]([^,\])]*)", dv)
        if m:
            dv = m.group(1) or dv.strip("[]()").split(",")[-1]
        deps.append((dg, da, dv.strip()))
    gradle = b"published-with-gradle-metadata" in data
    r = redirect(g, a, ver) if gradle else None
    if r and (r[0], r[1]) != (g, a):
        deps.append(r)
    info = {"g": g, "a": a, "v": ver, "redirected": bool(r and (r[0], r[1]) != (g, a)), "packaging": text(root, "packaging", "jar"), "props": props, "mgmt": mgmt,
            "deps": deps}
    POMS[key] = info
    return info

def redirect(g, a, v):
    """A Kotlin-multiplatform root names its JVM/Android variant in its .module file."""
    data = fetch(gpath(g, a, v, "module"))
    if not data:
        return None
    mod = json.loads(data)
    best = None
    for var in mod.get("variants", []):
        at = var.get("available-at")
        plat = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
        if at and var.get("attributes", {}).get("org.gradle.usage") == "java-runtime" and plat in ("androidJvm", "jvm") \
                and fetch(gpath(at["group"], at["module"], at["version"], "pom")):
            if best is None or plat == "androidJvm":
                best = (at["group"], at["module"], at["version"])
    return best

def main():
    direct, forced, drop = [], {}, []
    for line in open(os.path.join(HERE, "direct-deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        kind, coord = line.split(None, 1)
        if kind == "drop":
            drop.append(coord); continue
        g, a, v = coord.split(":")
        if kind == "force":
            forced[(g, a)] = v
        else:
            direct.append((kind, g, a, v))
    def resolve(roots):
        sel = {}
        while True:
            req = {}
            def want(g, a, v):
                if any(re.fullmatch(p.replace(".", r"\.").replace("*", ".*"), f"{g}:{a}") for p in drop):
                    return
                v = forced.get((g, a), v)
                if (g, a) not in req or vkey(v) > vkey(req[(g, a)]):
                    req[(g, a)] = v
            for g, a, v in roots:
                want(g, a, v)
            todo = [(g, a, v) for (g, a), v in sel.items()]
            with ThreadPoolExecutor(16) as ex:
                infos = list(ex.map(lambda t: pom(*t), todo))
            for info in infos:
                if info:
                    for d in info["deps"]:
                        want(*d)
            if req == sel:
                return sel
            sel = req
    mainroots = [(g, a, v) for k, g, a, v in direct if k in ("compile", "provided")]
    allroots = [(g, a, v) for k, g, a, v in direct]
    def expand(sel):
        out = {}
        for (g, a), v in sel.items():
            info = pom(g, a, v)
            out[(g, a)] = (info["v"], "pom" if info["redirected"] else info["packaging"]) if info else (v, "jar")
        return out
    full = resolve(allroots)
    mainsel = resolve(mainroots)
    scopes = {(g, a): k for k, g, a, v in direct}
    lines = []
    for (g, a), (v, pk) in sorted(expand(full).items()):
        typ = {"aar": "aar", "pom": None}.get(pk, "jar")
        if typ is None:
            continue
        scope = scopes.get((g, a)) or ("compile" if (g, a) in mainsel else "test")
        if scope not in ("provided", "test") and (g, a) not in mainsel:
            scope = "test"
        lines.append(f"{g}:{a}:{v}:{typ}:{scope}")
    open(os.path.join(ROOT, "deps.lock"), "w").write("\n".join(lines) + "\n")
    xml = []
    for l in lines:
        g, a, v, t, s = l.split(":")
        xml.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   + (f"<type>{t}</type>" if t != "jar" else "") + (f"<scope>{s}</scope>" if s != "compile" else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    p = os.path.join(ROOT, "pom.xml")
    src = open(p).read()
    src = re.sub(r"(<!-- lock:begin -->).*?(\n\s*<!-- lock:end -->)", lambda m: m.group(1) + "\n" + "\n".join(xml) + m.group(2), src, flags=re.S)
    open(p, "w").write(src)
    print(f"{len(lines)} artifacts locked")

main()
