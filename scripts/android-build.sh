#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AAR libraries (classes into target/classes,
# test-only AARs into target/test-classes), makes R and the resource table with Debian's aapt,
# and links the app's sources, less the excluded files, into target/src/main.
# Usage: android-build.sh <framework-res.apk> [excluded paths under src/main/java...]
set -euo pipefail
framework=$1; shift
target=target
unpacked=$target/aar-unpacked
rm -rf "$unpacked" "$target/generated-sources/r" "$target/src"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=()
unpack() { # <aar> <classes dir>
    local aar=$1 out=$2 name dir pkg
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    [ "$out" = "$target/classes" ] || return 0
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads neither <id name=""/> nor a format on android: attributes, and wants @+id.
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
            -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # R classes only for packages whose classes or the app use them; cardview's R is kept in the source tree.
    if [ "$pkg" != androidx.cardview ] && { grep -rqsF "$pkg.R." src/main/java || { [ -f "$dir/classes.jar" ] \
        && [ "$(unzip -p "$dir/classes.jar" | grep -ac "${pkg//.//}/R\\$")" != 0 ]; }; }; then
        packages+=("$pkg")
    fi
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "com.example.gfzdj${packages[*]:+:${packages[*]}}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -0 arsc -F "$target/resources.ap_"

mkdir -p "$target/src"
cp -rs "$PWD/src/main/java" "$target/src/main"
for excluded in $*; do
    rm -rf "$target/src/main/"$excluded
done
