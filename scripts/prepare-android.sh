#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to
# target/classes (androidx.test's, which only Robolectric uses, to target/test-classes), and one
# aapt run over the app's and every AAR's res/ writes R for the app and each library package and
# the resource table Robolectric loads (target/resources.ap_).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
unpacked="$target/aar-unpacked"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=(com.sylatia.utils com.aspsine.irecyclerview)
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$unpacked/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  classes="$target/classes"
  case "$name" in androidx.test.*) classes="$target/test-classes" ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  case "$name" in androidx.test.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" -S "$base/stubs/res" "${res_args[@]}" \
  -I "$framework" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"

# aapt writes the Manifest class that the project holds in its sources.
rm -f "$target/generated-sources/r/com/synedex/coach/Manifest.java"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.synedex.coach
EOF
