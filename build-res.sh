#!/usr/bin/env bash
# Run by Maven (generate-sources): compiles src/main/res with the unpacked AARs' resources through
# Debian's aapt into the R classes of the app and of each library package, and into the resource
# package Robolectric reads; then puts each AAR's classes.jar on the class path.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
mkdir -p $T/generated-sources/r $T/classes $T/test-classes $T/aars $T/test-aars
for kind in aars test-aars; do
  for a in $T/${kind%s}-files/*.aar; do
    d=$T/$kind/$(basename "$a" .aar)
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
  done
done

# aapt 1 rejects formats given to android: attributes in constraintlayout's values
for v in $T/aars/constraintlayout-*/res/values/values.xml; do
  [ -f "$v" ] && sed -i -E 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' "$v"
done

res=(-S src/main/res)
pkgs=()
for m in $T/aars/*/AndroidManifest.xml; do
  d=$(dirname "$m")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F $T/resources.ap_

for j in $T/aars/*/classes.jar; do unzip -qo "$j" -d $T/classes; done
for j in $T/test-aars/*/classes.jar; do unzip -qo "$j" -d $T/test-classes; done
