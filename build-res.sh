#!/usr/bin/env bash
# Helper run by Maven (exec-maven-plugin, generate-sources phase) after maven-dependency-plugin
# has listed the AARs (absolute paths in the local repository) in target/aars/{main,test}.txt.
#  1. unzips each AAR into target/aars/{main,test}/<groupId>/<artifactId>/<version>/ and puts its
#     classes.jar (and libs/*.jar) on the class path by unzipping it into target/classes (main)
#     or target/test-classes (test-only AARs such as androidx.test:monitor);
#  2. compiles app res + every AAR's res with Debian's aapt into target/resources.ap_ and writes
#     R.java for each AAR package into target/generated-sources/r, holding (as AGP does) only the
#     symbols listed in that AAR's R.txt, with the ids of the merged table (FULL_R=1: aapt's full
#     R.java for every package, ~4x more to compile);
#  3. writes com/android/tools/test_config.properties so that Robolectric uses that apk + manifest.
# Before that it stages src/main/java into <builddir>/app-src, less the files matched by the
# space-separated globs of the third argument (the pom's build.excludes): the classes of other
# versions and the R$*.java records, whose ids public.xml keeps (generated here from them).
# Usage: build-res.sh <basedir> <builddir> [globs left out of the build]
set -euo pipefail
BASE=$1
OUT=$2
EXCLUDES=${3:-}

# 0. sources, less the excluded files
rm -rf "$OUT/app-src"; cp -a "$BASE/src/main/java" "$OUT/app-src"
set -f; for pat in $EXCLUDES; do (cd "$OUT/app-src" && find . -path "./$pat" -delete); done; set +f
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "build-res.sh: aapt missing (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "build-res.sh: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "build-res.sh: unzip missing (apt-get install -y unzip)" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# 1. unzip the AARs listed by `dependency:list` ("g:a:aar:v:scope:/abs/path.aar") + their classes
aar_dirs() { # <list file> <dest root>; prints one unpacked dir per AAR
  [ -f "$1" ] || return 0
  grep -E '^ +[^ ]+:aar:' "$1" | sed -E 's/^ +//; s/ .*$//' | sort | while IFS=: read -r g a _t v _s path; do
    d=$2/$g/$a/$v
    if [ ! -f "$d/.unpacked" ] || [ "$path" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$path" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
      # AAPT2-only syntax that Debian's aapt (v1) rejects; both rewrites keep the meaning:
      #  <id name="x"/>                          -> <item type="id" name="x"/>
      #  <attr format="float" name="android:y"/>  (format on a framework attr) -> <attr name="android:y"/>
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      fi
      touch "$d/.unpacked"
    fi
    echo "$d"
  done
}
mapfile -t MAIN_AARS < <(aar_dirs "$OUT/aars/main.txt" "$OUT/aars/main")
mapfile -t TEST_AARS < <(aar_dirs "$OUT/aars/test.txt" "$OUT/aars/test")

unpack_jars() { # <dest> <aar dir>...; skipped when <dest> already holds exactly this set
  local dest=$1; shift
  local stamp=$dest/META-INF/aar-classes.stamp
  local want; want=$(for d in "$@"; do stat -c '%n %Y' "$d/.unpacked"; done | md5sum | cut -d' ' -f1)
  [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$want" ] && return 0
  mkdir -p "$dest/META-INF"
  for d in "$@"; do
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
  done
  echo "$want" > "$stamp"
}
unpack_jars "$OUT/classes" "${MAIN_AARS[@]}"
unpack_jars "$OUT/test-classes" "${TEST_AARS[@]}"

# 2. resources: app res first (wins), then each AAR's res as an overlay
S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "${MAIN_AARS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  # the old com.android.support AARs (only needed for slidinguppanel's classes) redefine androidx
  # core attrs with other formats: their res is left out
  case "$d" in */com.android.support/*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
done
# AAPT2 accepts @id/x before the @+id/x that creates it (material's layouts do this); aapt (v1)
# does not. Declare every id that any res file names in a generated values file (last overlay).
IDS_DIR=$OUT/aapt-ids-res/values
rm -rf "$OUT/aapt-ids-res"; mkdir -p "$IDS_DIR"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i=1; i<${#S_ARGS[@]}; i+=2)); do
    grep -rhoE '@\+?id/[A-Za-z0-9_]+' --include='*.xml' "${S_ARGS[$i]}" || true
  done | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS_DIR/generated_ids.xml"
S_ARGS+=(-S "$OUT/aapt-ids-res")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vxF "$APP_PKG" | paste -sd: -)

# ids keep the values of the R$*.java records: a first pass lists the merged symbols, then every
# record field that names one of them is pinned in a generated public.xml (first res dir)
PUB_DIR=$OUT/aapt-public-res/values
rm -rf "$OUT/aapt-public-res" "$OUT/aapt-pass1"; mkdir -p "$PUB_DIR" "$OUT/aapt-pass1"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${S_ARGS[@]}" --output-text-symbols "$OUT/aapt-pass1" -J "$OUT/aapt-pass1"
python3 - "$OUT/aapt-pass1/R.txt" "$PUB_DIR/public.xml" "$BASE"/src/main/java/com/sysavex/motp/R\$*.java \
  "$BASE"/src/main/java/androidx/lifecycle/runtime/R\$*.java -- "${S_ARGS[@]}" <<'EOPY'
import glob, re, sys
sep = sys.argv.index('--')
records, res_dirs = sys.argv[3:sep], sys.argv[sep + 1:][1::2]
dotted = {}  # R field name -> resource name, for names written with dots (styles, some strings)
for d in res_dirs:
    for f in glob.glob(d + '/values*/*.xml'):
        for n in re.findall(r'name="([\w.]+\.[\w.]+)"', open(f, encoding='utf-8').read()):
            dotted[n.replace('.', '_')] = n
known = set()
for line in open(sys.argv[1]):
    p = line.split()
    if len(p) >= 3 and p[0] == 'int':
        known.add((p[1], p[2]))
pins = {}
for path in records:
    kind = re.search(r'R\$(\w+)\.java$', path).group(1)
    text = open(path).read()
    if kind == 'styleable':
        for arr, body in re.findall(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', text):
            vals = [int(v) for v in re.findall(r'\d+', body)]
            for attr, idx in re.findall(r'int\s+' + arr + r'_(\w+)\s*=\s*(\d+);', text):
                pins[('attr', attr)] = vals[int(idx)]
        continue
    for name, val in re.findall(r'int\s+(\w+)\s*=\s*(\d+);', text):
        pins[(kind, name)] = int(val)
with open(sys.argv[2], 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), val in sorted(pins.items()):
        # aapt (v1) aborts unless attr is the package's first type (0x7f01): a record whose
        # pin disagrees with that (here anim at 0x7f01, attr at 0x7f03) keeps aapt's own id
        if (kind, name) in known and (kind == 'attr') == ((val >> 16) & 0xff == 1):
            name = dotted.get(name, name)
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, val))
    out.write('</resources>\n')
EOPY
S_ARGS=(-S "$OUT/aapt-public-res" "${S_ARGS[@]}")

GEN_ALL=$OUT/aapt-r
GEN=$OUT/generated-sources/r
rm -rf "$GEN_ALL" "$GEN" "$OUT/aapt-symbols"; mkdir -p "$GEN_ALL" "$GEN" "$OUT/aapt-symbols"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${S_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" --output-text-symbols "$OUT/aapt-symbols" \
  -J "$GEN_ALL" -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
# R classes: the app's own in full, and one per AAR package.
mkdir -p "$GEN/$(echo "$APP_PKG" | tr . /)"
cp "$GEN_ALL/$(echo "$APP_PKG" | tr . /)/R.java" "$GEN/$(echo "$APP_PKG" | tr . /)/R.java"
FULL_TXT=$OUT/aapt-symbols/R.txt
declare -A TXTS=()
for d in "${MAIN_AARS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$pkg" ] || continue
  if [ -f "$d/R.txt" ] && [ "${FULL_R:-0}" != 1 ]; then TXTS[$pkg]+="$d/R.txt "; else TXTS[$pkg]+="FULL "; fi
done
for pkg in "${!TXTS[@]}"; do
  rel=$(echo "$pkg" | tr . /)
  mkdir -p "$GEN/$rel"
  case " ${TXTS[$pkg]}" in
    *" FULL "*) cp "$GEN_ALL/$rel/R.java" "$GEN/$rel/R.java";;
    *) # keep the merged table's lines whose (type, name) this package's R.txt lists; the table is
       # grouped by type, so a nested class opens whenever the type changes
       # shellcheck disable=SC2086
       cat ${TXTS[$pkg]} | awk -v pkg="$pkg" '
         FNR == NR { want[$2 " " $3] = 1; next }
         ($2 " " $3) in want {
           if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
           val = $4; for (i = 5; i <= NF; i++) val = val " " $i
           print "    public static " ($1 == "int[]" ? "final int[] " : "final int ") $3 " = " val ";"
         }
         BEGIN { print "package " pkg ";"; print "public final class R {" }
         END { if (type != "") print "  }"; print "}" }
       ' - "$FULL_TXT" > "$GEN/$rel/R.java";;
  esac
done

# 3. Robolectric build-system config (RobolectricTestRunner reads it from the test class path)
CFG=$OUT/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOP
echo "build-res.sh: ${#MAIN_AARS[@]}+${#TEST_AARS[@]} AARs, $(( ${#S_ARGS[@]} / 2 )) res dirs, $(echo "$EXTRA" | tr : '\n' | wc -l) extra R packages"
