#!/usr/bin/env python3
"""Gradle-like ("highest version wins") flattening of AndroidX/Google dependency graphs.

Maven cannot resolve AndroidX poms transitively: Gradle-published poms contain exact
version ranges ([1.7.0,1.7.0]) that Maven treats as hard conflicts, and many
dependencies on AAR artifacts lack <type>aar</type> (so Maven asks for a .jar that
does not exist).  This script walks the poms itself (downloading them with mvn),
picks the highest requested version per groupId:artifactId, reads each pom's
<packaging> to get the right type, and prints a flat <dependency> list (each with
<exclusions>*:*</exclusions>) to paste into android-libs / android-test-libs poms.

usage: resolve_android_deps.py --main g:a:v ... --test g:a:v ... [--skip g:a ...]
"""
import argparse, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    key = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            key.append((2, int(p), 0))
        else:
            q = p.lower(); base = re.sub(r"\d+", "", q)
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(base)
            key.append((0, rank, int(re.sub(r"\D", "", q) or 0)) if rank is not None else (1, 1, q))
    key.append((1, 0, 0))  # release terminator: 1.0 > 1.0-rc01
    return key

def vmax(a, b):
    if a is None: return b
    try:
        return a if vkey(a) >= vkey(b) else b
    except TypeError:
        return max(a, b)

def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(coords):
    """Download missing poms straight from Maven Central into ~/.m2 (in parallel; a missing one is only warned)."""
    import concurrent.futures, urllib.request, urllib.error
    need = sorted({c for c in coords if not os.path.exists(pom_path(*c))})
    def get(c):
        g, a, v = c
        url = f"https://repo.maven.apache.org/maven2/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
        for attempt in range(4):
            try:
                data = urllib.request.urlopen(url, timeout=60).read()
                break
            except urllib.error.HTTPError as e:
                if e.code == 404: return
            except Exception:
                pass
        else:
            return
        os.makedirs(os.path.dirname(pom_path(*c)), exist_ok=True)
        with open(pom_path(*c), "wb") as f:
            f.write(data)
    with concurrent.futures.ThreadPoolExecutor(4) as ex:
        list(ex.map(get, need))

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def parse(g, a, v, cache={}):
    k = (g, a, v)
    if k in cache: return cache[k]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        print(f"WARN missing pom {g}:{a}:{v}", file=sys.stderr); return ("missing", [], [])
    root = ET.parse(p).getroot()
    packaging = text(root, "packaging") or "jar"
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pr = root.find(NS + "properties")
    if pr is not None:
        for c in pr: props[c.tag.replace(NS, "")] = (c.text or "").strip()
    deps = []
    ds = root.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dv = text(d, "version")
        if dv is None:
            print(f"WARN no version for {text(d,'groupId')}:{text(d,'artifactId')} in {g}:{a}:{v}", file=sys.stderr); continue
        dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), dv)
        m = re.match(r"^[\[\(]([^,\]\)]*)", dv)
        if m: dv = m.group(1)
        deps.append((text(d, "groupId"), text(d, "artifactId"), dv))
    cons = []
    dm = root.find(NS + "dependencyManagement")
    if dm is not None and dm.find(NS + "dependencies") is not None:
        for d in dm.find(NS + "dependencies"):
            cv = text(d, "version")
            if cv and "$" not in cv:
                m = re.match(r"^[\[\(]([^,\]\)]*)", cv)
                cons.append((text(d, "groupId"), text(d, "artifactId"), m.group(1) if m else cv))
    cache[k] = (packaging, deps, cons)
    return cache[k]

def closure(roots, skip, boms=()):
    best = {}
    while True:
        req = {}
        seen = set(); order = list(roots); reached = []
        for g, a, v in roots: req[(g, a)] = vmax(req.get((g, a)), v)
        while order:
            level = []
            for g, a, v in order:
                v = best.get((g, a), v)
                if (g, a) in seen or f"{g}:{a}" in skip or f"{g}:" in skip or any(g.startswith(x[:-1]) for x in skip if x.endswith("*")): continue
                seen.add((g, a)); level.append((g, a, v))
            fetch(level)
            order = []
            for g, a, v in level:
                reached.append((g, a))
                for dg, da, dv in parse(g, a, v)[1]:
                    req[(dg, da)] = vmax(req.get((dg, da)), dv)
                    order.append((dg, da, dv))
        cons = {}
        for g, a in reached:
            for cg, ca, cv in parse(g, a, best.get((g, a), req[(g, a)]))[2]:
                cons[(cg, ca)] = vmax(cons.get((cg, ca)), cv)
        for b in boms:
            for cg, ca, cv in parse(*b)[2]:
                cons[(cg, ca)] = vmax(cons.get((cg, ca)), cv)
        new_best = {ga: vmax(req[ga], cons[ga]) if ga in cons else req[ga] for ga in reached}
        if new_best == best: return best
        best = new_best

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--main", nargs="+", default=[])
    ap.add_argument("--test", nargs="+", default=[])
    ap.add_argument("--bom", nargs="*", default=[], help="g:a:v of BOM poms used as version constraints")
    ap.add_argument("--skip", nargs="*", default=[], help="g:a left to plain Maven resolution (e.g. kotlin-stdlib)")
    args = ap.parse_args()
    split = lambda l: [tuple(x.split(":")) for x in l]
    boms = split(args.bom); fetch(boms)
    main_best = closure(split(args.main), set(args.skip), boms)
    all_best = closure(split(args.main) + split(args.test), set(args.skip), boms)
    for name, keys in (("main", sorted(main_best)), ("test", sorted(set(all_best) - set(main_best)))):
        print(f"<!-- ===== {name}: {len(keys)} artifacts (generated by tools/resolve_android_deps.py) ===== -->")
        for g, a in keys:
            v = all_best[(g, a)]
            if main_best.get((g, a)) and main_best[(g, a)] != v:
                print(f"WARN {g}:{a} main wants {main_best[(g,a)]}, test closure raises to {v}", file=sys.stderr)
            pk = parse(g, a, v)[0]
            if pk == "pom":
                continue  # KMP/BOM-ish pom-only modules: their deps are already flattened
            typ = "<type>aar</type>" if pk == "aar" else ""
            print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}"
                  f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

if __name__ == "__main__":
    main()
