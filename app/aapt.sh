#!/usr/bin/env bash
# Links the app's resources with the AARs' res/ (Debian's aapt, against Debian's framework-res.apk),
# generates life.com.by.tvplus.atv.R and each library's R, and writes the test_config.properties
# through which Robolectric finds the manifest and the compiled resources.
# Usage: aapt.sh <project root> <build directory>
set -euo pipefail
root=$(cd "$1" && pwd); out=$2
aars=$root/deps/target/aar
res=$out/aar-res; gen=$out/generated-sources/aapt; ap=$out/resources.ap_
rm -rf "$res" "$gen"; mkdir -p "$res" "$gen"

# aapt v1 knows neither android:lStar, <macro> (its value is put in place) nor the <id> shorthand, and refuses an attribute
# named twice in one declare-styleable, a format given to a framework attribute or a dimen in %: mend copies of
# the libraries' res.
args=(); libs=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  name=$(basename "$dir"); cp -r "$dir/res" "$res/$name"
  rm -rf "$res/$name"/*-v3[0-9]  # framework-res.apk is API 29's: it lacks what those use
  args+=(-S "$res/$name")
  [ -s "$dir/R.txt" ] && libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)=$dir/R.txt")
done
python3 - "$res" <<'PY'
import glob, re, sys
files = glob.glob(sys.argv[1] + '/*/*/*.xml')
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
def expand(v):
    while v.startswith('@macro/'):
        v = macros[v[7:]]
    return v
for f in files:
    s = t = open(f, encoding='utf-8').read()
    s = re.sub(r'@macro/[\w.]+', lambda m: expand(m.group(0)), s)
    s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
    s = re.sub(r'\n[^\n]*<item name="android:lStar"[^\n]*', '', s)
    s = re.sub(r'<attr name="android:lStar"\s*/>', '', s)
    s = re.sub(r'\n[^\n]*<macro [^\n]*', '', s)
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    def dedupe(m):
        seen = set(); out = []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, s, flags=re.S)
    if s != t:
        open(f, 'w', encoding='utf-8').write(s)
PY

# The first commit's R$id (life.com.by.tvplus) and leanback's R$dimen, R$drawable, R$style hold
# ids that the code was compiled with: pin them in public.xml so the table hands out the same ones.
pub=$out/public-res/values; mkdir -p "$pub"
python3 - "$root/src/main/java" "$res" "$pub" <<'PY'
import os, re, sys, glob
src, res, pub = sys.argv[1:]
field = re.compile(r'public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);')
defined = {'style': {}, 'dimen': {}, 'drawable': {}}
for f in glob.glob(res + '/androidx.leanback.leanback/values*/*.xml'):
    text = open(f, encoding='utf-8').read()
    for t in ('style', 'dimen', 'drawable'):
        for n in re.findall(r'<%s\s+name="([^"]+)"' % t, text):
            defined[t][n.replace('.', '_')] = n
    for item in re.findall(r'<item\b[^>]*>', text):  # attributes in any order
        n, t = re.search(r'\bname="([^"]+)"', item), re.search(r'\btype="([^"]+)"', item)
        if n and t and t.group(1) in defined:
            defined[t.group(1)][n.group(1).replace('.', '_')] = n.group(1)
for f in glob.glob(res + '/androidx.leanback.leanback/drawable*/*'):
    n = os.path.basename(f).split('.')[0]
    defined['drawable'][n] = n
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
ids = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for path, rtype in (('life/com/by/tvplus/R$id.java', 'id'), ('androidx/leanback/R$dimen.java', 'dimen'),
                    ('androidx/leanback/R$drawable.java', 'drawable'), ('androidx/leanback/R$style.java', 'style')):
    for name, value in field.findall(open(os.path.join(src, path), encoding='utf-8').read()):
        if rtype == 'id':
            ids.append(f'  <item type="id" name="{name}"/>')
        elif name not in defined[rtype]:
            continue  # a name of a later leanback than 1.0.0
        else:
            name = defined[rtype][name]
        out.append(f'  <public type="{rtype}" name="{name}" id="0x{int(value, 0):08x}"/>')
open(pub + '/public.xml', 'w').write('\n'.join(out + ['</resources>', '']))
open(pub + '/ids.xml', 'w').write('\n'.join(ids + ['</resources>', '']))
PY

aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$out/public-res" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --output-text-symbols "$out" -F "$ap"

# Each library's R holds the names of its own R.txt with the values of the linked table (leanback
# without dimen, drawable and style: its R$dimen, R$drawable and R$style are first-commit classes).
python3 - "$out/R.txt" "$gen" "${libs[@]}" <<'PY'
import os, sys
table, gen, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
values = {}
for line in open(table):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    values[(rtype, name)] = (kind, value)
for lib in libs:
    pkg, rtxt = lib.split('=', 1)
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 3 or (parts[1], parts[2]) not in values:
            continue
        if pkg == 'androidx.leanback' and parts[1] in ('dimen', 'drawable', 'style'):
            continue
        kind, value = values[(parts[1], parts[2])]
        types.setdefault(parts[1], {})[parts[2]] = (kind, value)
    body = [f'package {pkg};', '', 'public final class R {']
    for rtype in sorted(types):
        body.append(f'    public static final class {rtype} {{')
        for name, (kind, value) in sorted(types[rtype].items()):
            value = value.replace('{ ', '{').replace(' }', '}') if kind == 'int[]' else value
            body.append(f'        public static final {kind} {name} = {value};')
        body.append('    }')
    body.append('}')
    path = os.path.join(gen, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    open(os.path.join(path, 'R.java'), 'w').write('\n'.join(body) + '\n')
PY

cfg=$out/test-classes/com/android/tools; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$ap
android_custom_package=life.com.by.tvplus.atv
PROPS
