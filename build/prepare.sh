#!/usr/bin/env bash
# Build step run by Maven (generate-sources): picks the sources to compile, unpacks the AARs onto the
# class path and makes R classes and the resource package with Debian's aapt, and writes the
# configuration Robolectric reads from the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

# 1. Every first-commit source file except those that not-built.txt names.
rm -rf $T/src-built && mkdir -p $T/src-built
{ grep -v '^\s*#' not-built.txt || true; } | sed '/^\s*$/d' | sort -u > $T/not-built.sorted
(find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort | comm -23 - $T/not-built.sorted) |
  while read -r f; do mkdir -p "$T/src-built/$(dirname "${f#src/main/java/}")"; cp "$f" "$T/src-built/${f#src/main/java/}"; done

# 2. AARs: classes onto the class path (test-only ones onto the test class path), res/ kept for aapt.
unpack() { # aar, classes dir
  local name; name=$(basename "$1" .aar); local d=$T/aar/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$1" -d "$d"
    # aapt 1 rejects bare <id name=…/>; rewrite to <item type="id" …/>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
  fi
  mkdir -p "$2"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}
# Start from an empty class output, so no class of an earlier build hides a source.
rm -rf $T/classes
res_args=(); pkgs=()
for a in $T/aars/*.aar; do
  unpack "$a" $T/classes
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for a in $T/aars-all/*.aar; do
  [ -f "$T/aars/$(basename "$a")" ] || unpack "$a" $T/test-classes
done

# 3. R for the app's packages and each AAR's package, and the resource package.
pkgs+=(cn.com.dorlatec.me cn.com.dorlatec.dossier cn.com.dorlatec.base com.fenrivan.library com.fenrivan.message com.fenrivan.router)
# R of the stand-in libraries that use resources (stubs/README.md); the tree also names com.drake.brv.R
pkgs+=(com.drake.brv com.drake.statelayout com.bigkoo.pickerview com.haibin.calendarview me.nereo.multi_image_selector)
extra=$(printf '%s\n' "${pkgs[@]}" | sed '/^$/d' | sort -u | paste -sd:)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A $T/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"

# 4. Robolectric's binary resource mode reads this from the test class path.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.fenrivan.followup
PROPS
