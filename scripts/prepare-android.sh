#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (main) and target/aar-test (test only) into
# target/classes or target/test-classes, then runs aapt once: target/resources.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
mkdir -p target/classes target/test-classes $gen src/main/assets
res=() pkgs=()
for aar in target/aar/*.aar target/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir=target/aar-unpacked/$(basename "$aar" .aar)
  out=target/classes
  case $aar in target/aar-test/*) out=target/test-classes ;; esac
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
  done
  rm -rf $out/META-INF
  [ $out = target/classes ] || continue
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $gen \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" com.rd | sort -u | paste -sd: -)" -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.elvetia.pubgcasesimulator
END
