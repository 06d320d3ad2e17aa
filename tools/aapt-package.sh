#!/bin/bash
# Compiles Android resources with Debian's aapt (v1) against Debian's framework-res.apk (API 29):
#  - R.java for the app package AND every library package (--extra-packages), like AGP's R.jar
#  - target/resources.ap_  (binary resources apk that Robolectric's default binary-resources mode loads)
#  - target/test-classes/com/android/tools/test_config.properties (what AGP's unitTests.includeAndroidResources writes)
# usage: aapt-package.sh <module basedir> <module build dir> <dir with unpacked AARs>...
set -euo pipefail
BASE=$(realpath "$1"); OUT=$(realpath -m "$2"); shift 2
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=${AAPT_MAX_API:-29}   # Debian's framework-res.apk is Android 10 (API 29)
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
LIBRES=$OUT/aapt/lib-res; GEN=$OUT/generated-sources/r
# aapt (v1) has no "navigation" resource type: navigation graphs are packaged as xml resources,
# and R.navigation (added to R.java below) gives each one its xml id, as NavInflater only needs the id.
APPRES=$OUT/aapt/app-res; rm -rf "$APPRES"; mkdir -p "$OUT/aapt"; cp -r "$BASE/src/main/res" "$APPRES"
NAVS=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
fi
rm -rf "$LIBRES" "$GEN"; mkdir -p "$LIBRES" "$GEN" "$OUT/test-classes/com/android/tools"

TOOLS=$(dirname "$(realpath "$0")")
S_ARGS=(); PKGS=(); RTXT=()
for AARS in "$@"; do
  for d in "$AARS"/*/; do
    name=$(basename "$d")
    [ -f "$d/AndroidManifest.xml" ] || continue
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -s "$d/R.txt" ] && RTXT+=("$pkg=$d/R.txt")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$LIBRES/$name"
      # aapt only knows the API-29 framework: drop resource dirs qualified for newer APIs (values-v31, ...)
      for q in "$LIBRES/$name"/*-v[0-9]*; do
        [ -d "$q" ] || continue
        api=${q##*-v}
        if [ "$api" -gt "$MAX_API" ]; then rm -rf "$q"; fi
      done
      S_ARGS+=(-S "$LIBRES/$name")
    fi
  done
done
# AAR res dirs are aapt2 output: rewrite the few constructs aapt1 rejects (see AarResFix.java)
aapt dump resources "$FRAMEWORK" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$OUT/aapt/framework-attrs.txt"
java -Dfile.encoding=UTF-8 -DframeworkAttrs="$OUT/aapt/framework-attrs.txt" "$TOOLS/AarResFix.java" "$LIBRES"/*

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$APPRES" "${S_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --output-text-symbols "$OUT/aapt" \
  -F "$OUT/resources.ap_"

# Library R classes: NOT via --extra-packages (that writes the full 2+ MB R.java once per library package).
# Instead make the app's R.<type> classes non-final and emit tiny per-library R classes that extend them
# (JVM field resolution walks superclasses, so AAR bytecode's getstatic androidx/appcompat/R$styleable.X works).
sed -i 's/public static final class /public static class /' "$GEN/${APP_PKG//.//}/R.java"
if [ ${#NAVS[@]} -gt 0 ]; then
  { echo "    public static class navigation {"
    for n in "${NAVS[@]}"; do echo "        public static final int $n = $(awk -v n="$n" '$2=="xml" && $3==n {print $4}' "$OUT/aapt/R.txt");"; done
    echo "    }"; echo "}"; } > "$OUT/aapt/nav.java"
  sed -i '$ d' "$GEN/${APP_PKG//.//}/R.java"   # drop the closing brace of class R, then append R.navigation and it
  cat "$OUT/aapt/nav.java" >> "$GEN/${APP_PKG//.//}/R.java"
fi
java "$TOOLS/LibRGen.java" "$APP_PKG" "$OUT/aapt/R.txt" "$GEN" "${RTXT[@]}"

# BuildConfig of the code's namespace, as the Android build writes it (debug build, one flavor; the
# map SDK key is left empty: no key is made for it here)
mkdir -p "$GEN/com/cylara/news"
cat > "$GEN/com/cylara/news/BuildConfig.java" <<JAVA
package com.cylara.news;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "local";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String MAP_TOKEN = "";
}
JAVA

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(du -h "$OUT/resources.ap_" | cut -f1) resources.ap_"
