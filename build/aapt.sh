#!/bin/sh
# Makes R.java and the resource apk with Debian's aapt: the app's res plus each AAR's res.
# Arguments: project dir, unzipped AARs dir, framework-res.apk, target dir.
set -e
base=$1; aars=$2; framework=$3; target=$4
res=""; pkgs=""; assets=""
[ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" $res $assets -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "${pkgs#:}"
