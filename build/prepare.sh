#!/bin/bash
# Unpacks the AAR dependencies that Maven copied to target/aar-files, puts their classes on the class path,
# links the app's resources with the libraries' through Debian's aapt (R classes with final ids, and the
# resource apk that Robolectric reads), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

if [ ! -f $T/aars/.done ]; then
  rm -rf $T/aars
  for aar in $T/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$name" in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3?
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's#<id name=#<item type="id" name=#g' \
        -e 's#<attr name="\(android:[A-Za-z_]*\)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr format="[^"]*" name="\(android:[A-Za-z_]*\)"#<attr name="\1"#g' \
        -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="fraction">\2</item>#g' {} +
      for f in $(grep -rho '<item name="[^"]*" type="fraction">' "$dir/res" | cut -d'"' -f2); do
        grep -rl "@dimen/$f\b" "$dir/res" | xargs -r sed -i "s#@dimen/$f\b#@fraction/$f#g"
      done
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch $T/aars/.done
fi

res_args=(-S src/main/res)
packages=()
for dir in $T/aars/*/; do
  name=$(basename "$dir")
  case "$name" in androidx.test.*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$name" in
    com.android.support.*|android.arch.*) ;;
    *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res") ;;
  esac
  [ -s "$dir/R.txt" ] && packages+=("$pkg")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lanreza.app
EOF
