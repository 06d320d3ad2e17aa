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
