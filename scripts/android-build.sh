#!/usr/bin/env bash
# Run by Maven at generate-sources: installs Debian's aapt when missing, unpacks the AARs that
# maven-dependency-plugin copied to target/aars, and links the app's resources with aapt into
# R.java and target/resources.ap_ (the resource table Robolectric loads).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi

rm -rf "$T/aar" "$T/generated-sources/r" "$T/generated-sources/libsrc"
mkdir -p "$T/aar" "$T/classes/META-INF/services" "$T/generated-sources/r" "$T/generated-sources/libsrc" \
  "$T/test-classes/com/android/tools" "$T/assets"
resdirs=()
packages=()
for lib in "$T"/aars/*; do
  name=$(basename "$lib"); name=${name%.*}
  dir="$T/aar/$name"
  unzip -q -o "$lib" -d "$dir"
  if [[ $lib == *.apklib ]]; then
    # Sources written for the old support library: point them at androidx and compile them.
    cp -r "$dir/src/." "$T/generated-sources/libsrc/"
    find "$T/generated-sources/libsrc" -name '*.java' -exec sed -i \
      -e 's/android\.support\.v4\.view\.ViewPager/androidx.viewpager.widget.ViewPager/g' \
      -e 's/android\.support\.v4\.view\.PagerAdapter/androidx.viewpager.widget.PagerAdapter/g' \
      -e 's/android\.support\.v4\.view\./androidx.core.view./g' \
      -e 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' {} +
    packages+=(com.viewpagerindicator)
  else
    jars=()
    [ -f "$dir/classes.jar" ] && jars+=("$dir/classes.jar")
    [ -d "$dir/libs" ] && jars+=("$dir"/libs/*.jar)
    for jar in "${jars[@]}"; do
      meta="$dir/meta-$(basename "$jar" .jar)"
      unzip -q -o "$jar" -x 'META-INF/*' -d "$T/classes" 2>/dev/null
      unzip -q -o "$jar" 'META-INF/*' -d "$meta" 2>/dev/null || true
      # Keep each library's Kotlin module file apart, and join the service lists.
      for m in "$meta"/META-INF/*.kotlin_module; do
        [ -f "$m" ] && cp "$m" "$T/classes/META-INF/${name}-$(basename "$m")"
      done
      for s in "$meta"/META-INF/services/*; do
        [ -f "$s" ] && { cat "$s"; echo; } >> "$T/classes/META-INF/services/$(basename "$s")"
      done
    done
  fi
  [ -d "$dir/res" ] && resdirs+=("$dir/res")
  # Each library's classes read the R of its manifest's package: that R is generated too.
  [ -f "$dir/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# Mend, in these unpacked copies, what Debian's aapt rejects in library resources.
for r in "${resdirs[@]}"; do
  find "$r" -maxdepth 1 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$r" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
    's{(<declare-styleable.*?</declare-styleable>)}{my $s=$1; $s=~s{<attr\b([^>]*name="android:[^>]*)>}{my $t=$1; $t=~s/\s+format="[^"]*"//; "<attr$t>"}ge; $s}gse' {} +
  find "$r" -type f -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^ar\.org\.ixsavio\.app$' | sort -u | paste -sd: -)
args=()
for r in "${resdirs[@]}"; do args+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res "${args[@]}" \
  -J "$T/generated-sources/r" --custom-package ar.org.ixsavio.app --extra-packages "$extra" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=ar.org.ixsavio.app
EOF
