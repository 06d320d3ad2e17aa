#!/bin/bash
# Copies the sources of src/main/java that are in the build into <out>: every file except those
# that not-in-build.txt names (one path a line, relative to src/main/java, then "  # reason").
set -euo pipefail
ROOT=$(realpath "$1"); OUT=$(realpath -m "$2")
# classes of files that have left the build must not linger in target/classes
rm -rf "$OUT" "$(dirname "$OUT")/classes"; mkdir -p "$OUT"
cd "$ROOT/src/main/java"
sed -e 's/[[:space:]]*#.*$//' -e '/^[[:space:]]*$/d' "$ROOT/not-in-build.txt" | sort -u > "$OUT.excluded"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | comm -23 - "$OUT.excluded" \
  | xargs -r cp -l --parents -t "$OUT" 2>/dev/null || \
  find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | comm -23 - "$OUT.excluded" | xargs -r cp --parents -t "$OUT"
echo "sources: $(find "$OUT" -type f | wc -l) files in the build, $(wc -l < "$OUT.excluded") left out (not-in-build.txt)"

# Hilt's aggregation step: Hilt builds the components from the entry points and modules that are on the
# classpath. NbcNews_HiltComponents.java names every one the app has; the build's copy keeps those whose
# classes are in the build (a fresh file, not a link to the source).
python3 - "$OUT/com/cylara/news/NbcNews_HiltComponents.java" "$OUT" <<'PY'
import os, re, sys
f, out = sys.argv[1], sys.argv[2]
if os.path.exists(f):
    s = open(f).read(); os.remove(f)
    have = {os.path.splitext(n)[0] for _, _, fs in os.walk(out) for n in fs}
    keep = lambda m: m.group(0) if m.group(1) in have else ''
    s = re.sub(r'^import [\w.]+\.(\w+_GeneratedInjector);\n', keep, s, flags=re.M)
    s = re.sub(r'\b(\w+_GeneratedInjector),\s*', keep, s)
    built = lambda m: m.group(0) if os.path.exists(os.path.join(out, m.group(1).replace('.', '/') + '.java')) else ''
    s = re.sub(r'^\s*([\w.]+_HiltModules?)(\.\w+)?\.class,?\n', built, s, flags=re.M)
    open(f, 'w').write(s)
PY
