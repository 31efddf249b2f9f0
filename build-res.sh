#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (their classes onto the class path), then has
# Debian's aapt compile src/main/res with the AARs' res into R classes and target/resources.apk.
set -euo pipefail
cd "$(dirname "$0")"
out=target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes target/aar-res
res=(-S src/main/res)
packages=()
for aar in target/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar-res/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  classes=target/test-classes
  if [ -e "target/aars/main/$name.aar" ]; then
    classes=target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$out" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -F target/resources.apk
