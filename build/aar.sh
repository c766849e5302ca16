#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven resolved (lists written by dependency:build-classpath),
# merges their classes into the class output folders, and runs aapt over the app's and the
# libraries' resources: R sources for every package that has resources, and target/resources.ap_
# (with the manifest) for Robolectric.
# Usage: aar.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar
gen=$target/generated-sources/r

rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes" "$work/ids/values"

res_dirs=()
packages=()

# unpack <aar> <class dir>
unpack() {
    local aar=$1 classes=$2
    local dir=$work/$(basename "$aar" .aar)
    [ -d "$dir" ] && return 0
    mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads neither <id name=".."/> nor a format on an android: attr in a styleable
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        res_dirs+=("$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}

IFS=':' read -r -a main_aars < "$target/aar-main.txt" || true
for aar in "${main_aars[@]}"; do
    [ -n "$aar" ] && unpack "$aar" "$target/classes"
done
IFS=':' read -r -a test_aars < "$target/aar-test.txt" || true
for aar in "${test_aars[@]}"; do
    [ -n "$aar" ] && unpack "$aar" "$target/test-classes"
done

# Library layouts may name @id/x before the @+id/x that defines it: declare every id up front.
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "${res_dirs[@]}" 2>/dev/null \
        | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$work/ids/values/ids.xml"

args=()
for dir in "${res_dirs[@]}"; do
    args+=(-S "$dir")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${args[@]}" -S "$work/ids" \
    -I "$framework" -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.ap_"
