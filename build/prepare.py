#!/usr/bin/env python3
"""Android part of the Maven build (run by antrun in generate-sources).

usage: prepare.py BUILD_DIR SELECTED_SRC
  1. extracts each AAR of BUILD_DIR/aar-files (and aar-test-files) into BUILD_DIR/aar/<name>,
     rewriting the resources that Android 10's aapt rejects, and unzips its classes into
     BUILD_DIR/classes (test AARs: BUILD_DIR/test-classes);
  2. runs Debian's aapt over src/main/res and the AARs' res against framework-res.apk, writing
     com.yimengai.bulu.R into SELECTED_SRC, BUILD_DIR/resources.ap_ and BUILD_DIR/R.txt;
  3. writes one R class per AAR package with that AAR's symbols and the ids of BUILD_DIR/R.txt;
  4. writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.yimengai.bulu'


def known_framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', out))


def fix_values(text, attrs, private_attrs):
    # 1. <id name="x"/> is not a values tag for aapt1
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # 2. <macro name="m">v</macro>: the definitions go (fix_res expands @macro/m)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    # 3. a framework attr with a format inside a styleable
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', text)
    # 4. percentages as dimens
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # 6. framework attrs newer than framework-res: private attrs of the same name
    def styleable_attr(m):
        name = m.group(1)
        if name in attrs:
            return m.group(0)
        private_attrs.add(name)
        return '<attr name="android_%s"' % name
    text = re.sub(r'<attr name="android:(\w+)"', styleable_attr, text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in attrs else '', text)
    return text


def fix_any(text, attrs, private_attrs):
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in attrs or m.group(1) in ('id',) else '', text)
    def theme_ref(m):
        if m.group(1) in attrs:
            return m.group(0)
        private_attrs.add(m.group(1))
        return '?attr/android_' + m.group(1)
    text = re.sub(r'\?android:attr/(\w+)', theme_ref, text)
    # 7. framework colors newer than framework-res
    text = re.sub(r'@android:color/system_\w+', '#ff808080', text)
    return text


def fix_res(res, attrs, private_attrs):
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = orig = f.read()
        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            text = fix_values(text, attrs, private_attrs)
        text = fix_any(text, attrs, private_attrs)
        # 5. a forward @id/x before its @+id/x
        for name in set(re.findall(r'@\+id/(\w+)', text)):
            first_ref = text.find('@id/' + name)
            if 0 <= first_ref < text.find('@+id/' + name):
                text = text.replace('@id/' + name, '@+id/' + name, 1)
        if text != orig:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


def extract(aar, dest, classes_dir, attrs, private_attrs):
    stamp = dest + '.stamp'
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    if os.path.isdir(os.path.join(dest, 'res')):
        fix_res(os.path.join(dest, 'res'), attrs, private_attrs)
    jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.endswith('/') and entry != 'META-INF/MANIFEST.MF':
                        z.extract(entry, classes_dir)
    open(stamp, 'w').close()


def read_symbols(path):
    symbols = {}
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(build_dir, src_dir, app_symbols):
    for dest in sorted(glob.glob(os.path.join(build_dir, 'aar', '*'))):
        manifest, r_txt = os.path.join(dest, 'AndroidManifest.xml'), os.path.join(dest, 'R.txt')
        if not os.path.isdir(dest) or not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if package == APP_PACKAGE:
            continue
        types = {}
        for (rtype, name) in read_symbols(r_txt):
            if (rtype, name) in app_symbols:
                types.setdefault(rtype, []).append(name)
        if not types:
            continue
        out = ['package %s;' % package, '', 'public final class R {']
        for rtype in sorted(types):
            out.append('  public static final class %s {' % rtype)
            for name in sorted(types[rtype]):
                jtype, value = app_symbols[(rtype, name)]
                if jtype == 'int[]':
                    out.append('    public static int[] %s = %s;' % (name, value))
                else:
                    out.append('    public static int %s = %s;' % (name, value))
            out.append('  }')
        out.append('}')
        path = os.path.join(src_dir, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as f:
            f.write('\n'.join(out) + '\n')


def main():
    build_dir, src_dir = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
    attrs = known_framework_attrs()
    private_attrs = set()
    fix_dir = os.path.join(build_dir, 'aar-fix-res')
    listed = os.path.join(fix_dir, 'values', 'attrs.xml')
    if os.path.exists(listed):
        private_attrs.update(re.findall(r'<attr name="android_(\w+)"', open(listed, encoding='utf-8').read()))
    for kind, classes in (('aar-files', 'classes'), ('aar-test-files', 'test-classes')):
        classes_dir = os.path.join(build_dir, classes)
        os.makedirs(classes_dir, exist_ok=True)
        for aar in sorted(glob.glob(os.path.join(build_dir, kind, '*.aar'))):
            name = os.path.splitext(os.path.basename(aar))[0]
            extract(aar, os.path.join(build_dir, 'aar', name), classes_dir, attrs, private_attrs)
    os.makedirs(os.path.dirname(listed), exist_ok=True)
    with open(listed, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(private_attrs):
            f.write('  <attr name="android_%s" format="reference|color|dimension|float|boolean|integer|string|enum|flags"/>\n' % name)
        f.write('</resources>\n')

    res_dirs = ['-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for dest in sorted(glob.glob(os.path.join(build_dir, 'aar', '*'))):
        if os.path.isdir(os.path.join(dest, 'res')):
            res_dirs += ['-S', os.path.join(dest, 'res')]
    res_dirs += ['-S', fix_dir]
    # framework-res (API 29) knows no foreground service type newer than location: aapt gets a copy
    # without them; Robolectric reads the manifest itself
    manifest = os.path.join(build_dir, 'aapt-manifest', 'AndroidManifest.xml')
    os.makedirs(os.path.dirname(manifest), exist_ok=True)
    with open(manifest, 'w', encoding='utf-8') as f:
        f.write(re.sub(r'android:foregroundServiceType="[^"]*"', 'android:foregroundServiceType="location"',
                       open(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest] + res_dirs + [
           '-I', FRAMEWORK, '-J', src_dir, '-F', os.path.join(build_dir, 'resources.ap_'),
           '--output-text-symbols', build_dir]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd[3:3] = ['-A', assets]
    subprocess.run(cmd, check=True)
    write_library_r(build_dir, src_dir, read_symbols(os.path.join(build_dir, 'R.txt')))

    config = os.path.join(build_dir, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(build_dir, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
