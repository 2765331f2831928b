#!/usr/bin/env bash
# Does the part of the Android build that Maven has no plugin for (run by maven-antrun in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied into target/aars and runs Debian's aapt (v1) over
# src/main/res, src/main/assets and the AARs' resources. It writes R for the app and for every AAR package
# into target/generated-sources/r and the resource apk that Robolectric loads, target/resources.ap_.
# Usage: bash tools/android-build.sh <framework-res.apk>
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
target=target
work=$target/aar-unpacked
gen=$target/generated-sources/r
stamp=$target/aar-unpacked/.stamp
mkdir -p "$target/classes" "$target/test-classes" "$work" "$gen"

# the AARs change only with the pom: unpack them once
if [ ! -f "$stamp" ] || [ pom.xml -nt "$stamp" ]; then
  rm -rf "$work"; mkdir -p "$work"
  for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$name" in
      hilt-android-*)  # compile-time annotations only
        unzip -q -o "$dir/classes.jar" 'dagger/hilt/android/lifecycle/HiltViewModel.class' \
          'dagger/hilt/android/qualifiers/ApplicationContext.class' -d "$target/classes"
        rm -rf "$dir"; continue ;;
      monitor-*|espresso-idling-resource-*) classes=$target/test-classes ;;
      *) classes=$target/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes"
    done
    # aapt v1 reads neither <id name=".."/> nor format= on android: attributes inside styleables
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
    fi
  done
  touch "$stamp"
fi

packages=() resdirs=()
for dir in "$work"/*/; do
  [ -d "$dir/res" ] || continue
  resdirs+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res \
  "${resdirs[@]}" --extra-packages "$extra" -I "$framework" -A src/main/assets -F "$target/resources.ap_"
