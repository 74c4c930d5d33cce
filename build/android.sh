#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): takes the classes out of the AARs that
# maven-dependency-plugin copied to target/aar, jetifies the ones built on the support library,
# and links the app's and the AARs' resources with Debian's aapt into R.java and resources.ap_.
# Arguments: the target folder, the jetifier class path.
set -euo pipefail
target=$1
jetifier_cp=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar-unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=cool.aipie.appsdk
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    if [[ $name == refresh-layout-* ]]; then
        java -cp "$jetifier_cp" "$base/build/Jetify.java" "$aar" "$work/$name-jetified.aar"
        aar=$work/$name-jetified.aar
    fi
    dir=$work/$name
    unzip -q -o "$aar" -d "$dir"
    # androidx.test's classes serve the tests only
    classes=$target/classes
    [[ $name == monitor-* ]] && classes=$target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [[ -f $jar ]] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
        # aapt2-only forms that Debian's aapt (aapt1) doesn't read
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
        package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages=$packages:$package
    fi
done

assets_args=()
[[ -d $base/src/main/assets ]] && assets_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets_args[@]}" \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

# Robolectric reads where the manifest, resources and assets are from this file
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=cool.aipie.player.app
PROPS
