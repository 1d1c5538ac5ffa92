#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Plain bash + unzip + Debian's aapt (v1).
#  1. unzips every AAR that Maven resolved (lists written by dependency:build-classpath, in Maven's
#     resolution order) and puts its classes.jar and libs/*.jar contents on the class path:
#     AARs of compile/runtime scope into target/classes, test-only AARs into target/test-classes;
#  2. runs aapt over the app's res/ plus every AAR's res/ (app first: the first -S wins) to make
#     R.java for the app package and for every library package, and the resource package resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
BUILD=$2            # ${project.build.directory}
APP_PACKAGE=$3      # ${android.package}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

ANDROID=$BUILD/android            # work dir
AARS=$ANDROID/aar                 # one dir per unpacked AAR
GEN=$BUILD/generated-sources/r    # R.java files (added as a source root by build-helper)
TESTCFG=$BUILD/generated-test-resources/robolectric
mkdir -p "$AARS" "$GEN" "$TESTCFG/com/android/tools" "$BUILD/classes" "$BUILD/test-classes"

# dependency:build-classpath wrote ':'-separated lists of .aar files
split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }
split "$ANDROID/aar-main.txt" > "$ANDROID/aar-main.lst"
split "$ANDROID/aar-all.txt"  > "$ANDROID/aar-all.lst"

res_args=()
packages=()
count=0
while read -r aar; do
  count=$((count+1))
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if grep -qxF "$aar" "$ANDROID/aar-main.lst"; then dest=$BUILD/classes; else dest=$BUILD/test-classes; fi
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$dest"
    done
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA "$dest/module-info.class"
    # aapt v1 does not know two forms that AGP writes into AARs' values files:
    #  <id name="x"/> (-> <item type="id" name="x"/>) and a format on an android: attr
    #  inside declare-styleable (aapt v1 takes it as a redefinition: "has already been defined")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
  fi
  if [ -d "$dir/assets" ]; then mkdir -p "$ANDROID/assets"; cp -rn "$dir/assets/." "$ANDROID/assets/"; fi
done < "$ANDROID/aar-all.lst"

# aapt v1 knows no res/navigation (an aapt2 addition): compile a copy of the app's res/ with
# navigation graphs moved to res/xml and @navigation/ references turned into @xml/; R.navigation
# is added to the app's R.java below, with the same ids.
APPRES=$ANDROID/app-res
rm -rf "$APPRES"; cp -r "$BASEDIR/src/main/res" "$APPRES"
navnames=()
for nd in "$APPRES"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$APPRES/xml${nd##*/navigation}
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    n=$(basename "$f" .xml)
    [ -e "$xd/$n.xml" ] && { echo "res/xml/$n.xml and res/navigation/$n.xml clash" >&2; exit 1; }
    mv "$f" "$xd/"; navnames+=("$n")
  done
  rmdir "$nd"
done
if [ ${#navnames[@]} -gt 0 ]; then
  { grep -rlE '@\+?navigation/' --include='*.xml' "$APPRES" || true; } | xargs -r sed -i -E 's#@(\+?)navigation/#@\1xml/#g'
fi

if [ -d "$BASEDIR/src/main/assets" ]; then mkdir -p "$ANDROID/assets"; cp -r "$BASEDIR/src/main/assets/." "$ANDROID/assets/"; fi
asset_args=()
[ -d "$ANDROID/assets" ] && asset_args=(-A "$ANDROID/assets")

# aapt v1 wants an id declared before "@id/x" refers to it; AAR layouts (material 1.4's, ConstraintLayout
# ones) refer forward. Declare every id that any res file names, in a lowest-priority res dir.
IDS=$ANDROID/ids-res/values
mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for d in "$APPRES" $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$'); do
    grep -rhoE '@\+?id/[A-Za-z0-9_.]+' --include='*.xml' "$d" 2>/dev/null || true
  done | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/ids.xml"
res_args+=(-S "$ANDROID/ids-res")

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$ANDROID" \
  -F "$ANDROID/resources.ap_"

if [ ${#navnames[@]} -gt 0 ]; then
  RJAVA=$GEN/${APP_PACKAGE//.//}/R.java
  [ "$(tail -n 1 "$RJAVA")" = "}" ] || { echo "unexpected end of $RJAVA" >&2; exit 1; }
  sed -i '$ d' "$RJAVA"
  {
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${navnames[@]}" | sort -u); do
      echo "        public static final int $n=$(awk -v n="$n" '$2=="xml" && $3==n {print $4}' "$ANDROID/R.txt");"
    done
    echo "    }"
    echo "}"
  } >> "$RJAVA"
fi

# BuildConfig, as Android's build makes it, from the pom's properties (exec-maven-plugin's environment);
# the base URL can be pointed elsewhere for a run with -Dbbq.base.url=...
BC=$GEN/${APP_PACKAGE//.//}/BuildConfig.java
cat > "$BC" <<JAVA
package $APP_PACKAGE;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "$APP_PACKAGE";
    public static final String VERSION_NAME = "$BC_VERSION_NAME";
    public static final boolean ALLOW_CHECK_APP_VERSION = $BC_ALLOW_CHECK_APP_VERSION;
    public static final long LOGIN_LOCKED_TIME_SEC = ${BC_LOGIN_LOCKED_TIME_SEC}L;
    public static final long PASSWORD_LOCKED_TIME_SEC = ${BC_PASSWORD_LOCKED_TIME_SEC}L;
    public static final String BASE_URL = System.getProperty("bbq.base.url", "$BC_BASE_URL");
}
JAVA

# stubs/native/*.c: the stand-ins for the app's native libraries, built for this machine
if compgen -G "$BASEDIR/stubs/native/*.c" >/dev/null; then
  JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  mkdir -p "$BUILD/native"
  for c in "$BASEDIR"/stubs/native/*.c; do
    gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$BUILD/native/lib$(basename "$c" .c).so" "$c"
  done
fi

cat > "$TESTCFG/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$ANDROID/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-resources: $count AARs, $(( ${#res_args[@]} / 2 )) with res, R for $APP_PACKAGE and ${#packages[@]} library packages"
