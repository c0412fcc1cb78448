#!/bin/bash
# Run by Maven: unpacks the AARs' classes (test ones into test-classes) and makes R with aapt.
set -e
cd "$(dirname "$0")/target"
rm -rf x; mkdir -p x generated-sources/aapt
pkgs=(); res=()
for a in aar/*/*.aar; do
  d=x/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  out=classes; [[ $a == aar/test/* ]] && out=test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [[ $a == aar/compile/* ]] || continue
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1))
  [ -n "$(ls -A "$d"/res 2>/dev/null)" ] && res+=(-S "$d"/res)
done
IFS=:; aapt package -f -m --auto-add-overlay --extra-packages "${pkgs[*]}" -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/aapt -F resources.ap_
