#!/usr/bin/env bash
# Build step (run by maven-antrun-plugin in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class path and runs aapt over
# the app's res and theirs, giving R for every package and the resource apk Robolectric loads.
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aars; test_aars=$target/aars-test; work=$target/aar-unpacked
gen=$target/generated-sources/r; out=$target/android
mkdir -p "$work" "$gen" "$out" "$target/classes" "$target/test-classes" "$out/extra-res/values"
res_args=(); packages="com.jalvino.utils"

unpack() { # aar, classes dir
    local aar=$1 dest=$2 dir=$work/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        # aapt v1 does not know <id name=".."/> in values (aapt2 form)
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        fi
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        local pkg
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
    return 0
}
for aar in "$aars"/*.aar; do unpack "$aar" "$target/classes"; done
if [ -d "$test_aars" ]; then for aar in "$test_aars"/*.aar; do unpack "$aar" "$target/test-classes"; done; fi

# ids that ease-im-kit's layouts use before they declare them
cat > "$out/extra-res/values/ids.xml" <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <item type="id" name="time"/>
    <item type="id" name="rl_unread_right"/>
    <item type="id" name="signature"/>
    <item type="id" name="layout_menu"/>
</resources>
XML

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" -S "$out/extra-res" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$packages" -J "$gen" -F "$out/resources.ap_"
