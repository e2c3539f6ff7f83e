#!/usr/bin/env python3
"""Android resources for the Maven build, with Debian's aapt v1 (it runs on x86-64 and Arm64 Linux).

  apt-get install -y aapt android-framework-res    # /usr/bin/aapt, framework-res.apk (API 29)

The pom runs this in generate-sources, after copy-dependencies has put every AAR in --aars:
 1. each AAR's classes.jar and libs/*.jar are unzipped into --classes; src/main/res and each
    AAR's res/ are copied to <aars>/res/<name>/res, without folders qualified -v30 and up
    (they use attributes that API 29 lacks);
 2. the copies are rewritten where aapt v1 rejects what AAPT2 accepts (see fix());
 3. aapt package links them (the app's first: it wins) against framework-res.apk, giving
    --apk (for Robolectric) and the app's R.java;
 4. every library package gets a tiny R whose classes extend the app's (JVM field lookup walks
    superclasses, so library bytecode reading androidx.core.R$styleable.X finds the app's X);
 5. test_config.properties tells Robolectric where the resource APK is.
"""
import argparse, glob, io, os, re, shutil, subprocess, sys, zipfile

p = argparse.ArgumentParser()
p.add_argument('--aars', required=True, help='folder holding the *.aar files')
p.add_argument('--classes', required=True, help='where the AAR classes go (target/classes)')
p.add_argument('--r-dir', required=True, help='where the R.java files go')
p.add_argument('--apk', required=True, help='resource APK to write')
p.add_argument('--test-config', required=True, help='test_config.properties to write')
p.add_argument('--extra-packages', default='', help="more packages that need an R, ':'-separated")
p.add_argument('--manifest', default='src/main/AndroidManifest.xml')
p.add_argument('--res', default='src/main/res')
p.add_argument('--assets', default='src/main/assets')
p.add_argument('--aapt', default='aapt')
p.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
a = p.parse_args()
if not shutil.which(a.aapt) or not os.path.isfile(a.framework):
    sys.exit(f'{a.aapt} or {a.framework} missing: apt-get install -y aapt android-framework-res')

def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:  # errors in the app's resources: show the source path, not the copy's
        sys.exit(r.stderr.replace(app_res, a.res) + f'\nfailed: {" ".join(cmd)}')
    return r.stdout

def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()

def write(path, text):
    os.makedirs(os.path.dirname(path) or '.', exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

def api(path):  # 31 for res/color-v31/x.xml, 0 for res/color/x.xml
    m = re.search(r'-v(\d+)/', path)
    return int(m[1]) if m else 0

# 1. AAR classes to --classes; res copies to <aars>/res/app/res and <aars>/res/<aar>/res
copies, packages = os.path.join(a.aars, 'res'), []
app_res = os.path.join(copies, 'app', 'res')
shutil.rmtree(copies, ignore_errors=True)
shutil.copytree(a.res, app_res, ignore=lambda folder, names: [n for n in names if api(n + '/') >= 30])
for aar in sorted(glob.glob(os.path.join(a.aars, '*.aar'))):
    with zipfile.ZipFile(aar) as z:
        for jar in [n for n in z.namelist() if re.fullmatch(r'classes\.jar|libs/[^/]+\.jar', n)]:
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                j.extractall(a.classes, [n for n in j.namelist() if n != 'META-INF/MANIFEST.MF'])
        res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/') and api(n) < 30]
        if res:
            z.extractall(os.path.join(copies, os.path.basename(aar)), res)
            packages.append(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode())[1])

# 2. fix the copies
graphs = set()  # aapt v1 has no "navigation" type: graphs become xml, R.navigation is added in 4.
for d in glob.glob(os.path.join(copies, '*', 'res', 'navigation*')):
    for f in os.listdir(d):
        graphs.add(f.rsplit('.', 1)[0])
    xml = os.path.join(os.path.dirname(d), 'xml' + os.path.basename(d)[len('navigation'):])
    shutil.copytree(d, xml, dirs_exist_ok=True)
    shutil.rmtree(d)
files = glob.glob(os.path.join(copies, '*', 'res', '*', '*.xml'))
macros = {}  # material's <macro name="m">?attr/x</macro>: @macro/m gets the value inlined
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(f)))
framework_attrs = set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+):',
                                 run(a.aapt, 'dump', 'resources', a.framework)))
placeholders = set()

def placeholder(m):
    """In a <declare-styleable>, <attr name="android:lStar"/> (API 31, not in framework-res 29) becomes
    a local attr "android_lStar": the Java name R.styleable.ColorStateListItem_android_lStar, which
    androidx.core reads, stays a valid index (of an attr nobody sets)."""
    if m[1] in framework_attrs:
        return m[0]
    first = m[1] not in placeholders
    placeholders.add(m[1])
    return f'<attr name="android_{m[1]}"' + (' format="float"' if first else '')  # define it once

def fix(s, values):
    s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m[1], m[0]), s).replace('@navigation/', '@xml/')
    if not values:  # layouts etc.: aapt v1 wants an id created (@+id) before a plain @id use
        return s.replace('"@id/', '"@+id/')
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
    s = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', s)  # no redefinition
    return re.sub(r'<attr name="android:(\w+)"', placeholder, s)

for f in files:
    s = read(f)
    t = fix(s, os.path.basename(os.path.dirname(f)).startswith('values'))
    if t != s:
        write(f, t)

# 3. link: resources.ap_ and the app's R.java
dirs = [app_res] + sorted(glob.glob(os.path.join(copies, '*.aar', 'res')))
shutil.rmtree(a.r_dir, ignore_errors=True)
os.makedirs(a.r_dir)
run(a.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', a.manifest,
    *[x for d in dirs for x in ('-S', d)], *(['-A', a.assets] if os.path.isdir(a.assets) else []), '-I', a.framework, '-J', a.r_dir, '-F', a.apk)

# 4. app R: nested classes made non-final, R.navigation added; library R.<type> extends app R.<type>
app = re.search(r'package="([^"]+)"', read(a.manifest))[1]
r_java = lambda pkg: os.path.join(a.r_dir, *pkg.split('.'), 'R.java')
src = read(r_java(app)).replace('public static final class', 'public static class')
if graphs:
    nav = ''.join(f'        public static final int {g} = xml.{g};\n' for g in sorted(graphs))
    src = src.replace('public final class R {',
                      f'public final class R {{\n    public static class navigation {{\n{nav}    }}', 1)
write(r_java(app), src)
body = ''.join(f'  public static class {t} extends {app}.R.{t} {{}}\n'
               for t in re.findall(r'public static class (\w+)', src))
for pkg in sorted(set(packages + a.extra_packages.split(':')) - {'', app}):
    write(r_java(pkg), f'package {pkg};\npublic final class R {{\n{body}}}\n')

# 5. Robolectric (binary resources mode) reads this from the test classpath
write(a.test_config, f'android_resource_apk={os.path.abspath(a.apk)}\n')
