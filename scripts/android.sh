#!/usr/bin/env bash
# The Android steps of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpack the AARs onto the class paths (jetified where they still name android.support),
# make R and the resource package with Debian's aapt, jetify the ARouter annotation processor,
# and write the file Robolectric reads to find the manifest and resources.
set -euo pipefail
T="$PWD/target"
mkdir -p "$T/aars" "$T/jetified" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/android" "$T/android"

jetify() { java -cp "$TOOLS_CP" scripts/Jetify.java "$1" "$2"; }

res=() assets=() pkgs=()
if [ -d src/main/assets ]; then assets+=(-A src/main/assets); fi
IFS=':' read -r -a main_aars < "$T/aars-main.txt" || true
IFS=':' read -r -a test_aars < "$T/aars-test.txt" || true
stamp="$T/aars/.done"
fresh=0
if [ ! -f "$stamp" ] || ! cmp -s "$stamp" <(cat "$T/aars-main.txt" "$T/aars-test.txt"); then fresh=1; fi

unpack() { # aar, destination of its classes
    local aar="$1" dir="$T/aars/$(basename "$1" .aar)"
    if [ "$fresh" = 1 ]; then
        rm -rf "$dir"
        case "$aar" in
            */androidx/*|*/com/android/support/*) ;;
            *) mkdir -p "$dir"; unzip -q -o "$aar" classes.jar -d "$dir" 2>/dev/null || true
               if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" 2>/dev/null | grep -a 'android/support/' >/dev/null; then
                   jetify "$aar" "$T/jetified/$(basename "$aar")"; aar="$T/jetified/$(basename "$aar")"
               fi ;;
        esac
        unzip -q -o "$aar" -d "$dir"
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="$1"/>#g' {} + 2>/dev/null || true
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$2" && unzip -q -o "$jar"); fi
        done
    fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -d "$dir/assets" ]; then assets+=(-A "$dir/assets"); fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
}

for aar in "${main_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$T/classes"; done
for aar in "${test_aars[@]}"; do
    [ -n "$aar" ] || continue
    case ":$(cat "$T/aars-main.txt"):" in *":$aar:"*) continue ;; esac
    if [ "$fresh" = 1 ]; then
        dir="$T/aars/test-$(basename "$aar" .aar)"; rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do if [ -f "$jar" ]; then (cd "$T/test-classes" && unzip -q -o "$jar"); fi; done
    fi
done

aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    "${assets[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    --custom-package com.sytero.driver --version-code 1 --version-name 1.0 \
    -J "$T/generated-sources/android" -F "$T/android/resources.ap_"

# ARouter's annotation processor looks up android.support classes; javac gets a jetified copy.
apt="$T/jetified/arouter-compiler.jar"
IFS=':' read -r -a tools <<< "$TOOLS_CP" || true
path=()
for jar in "${tools[@]}"; do
    case "$jar" in
        */arouter-compiler-*.jar) [ -f "$apt" ] || jetify "$jar" "$apt"; path+=("$apt") ;;
        *) path+=("$jar") ;;
    esac
done
(IFS=:; printf '%s' "${path[*]}") > "$T/apt-path.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.sytero.driver
EOF
if [ "$fresh" = 1 ]; then cat "$T/aars-main.txt" "$T/aars-test.txt" > "$stamp"; fi
