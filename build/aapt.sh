#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (and target/test-aars), puts their classes on the
# class path (target/classes, target/test-classes) and runs aapt once over the app's and the libraries'
# resources: it writes R for the app and each library package and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
unpack() { # $1 aar folder, $2 classes folder
    for a in "$1"/*.aar; do
        [ -e "$a" ] || continue
        d="$t/aar/$(basename "$a" .aar)"
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
        done
    done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"
res=() pkgs=()
for a in "$t/aars"/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    [ -d "$d/res" ] || continue
    # aapt 1 rejects the short <id name="x"/> form
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
args=(-S src/main/res)
[ -d stubs/res ] && args+=(-S stubs/res)
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets "${args[@]}" "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/res.apk"
