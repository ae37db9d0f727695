#!/usr/bin/env python3
"""Android build step that Maven runs before compiling (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar, and puts the classes of
   its classes.jar and libs/*.jar in target/classes, where the compilers and the tests find them.
2. Stages each AAR's resources in target/aar-res with the rewrites that Debian's aapt (API 29
   framework) needs, and compiles them with the app's own res/ and manifest into
   target/resources.ap_, which Robolectric loads. R goes to target/generated-sources/r for the
   app's package, the two in-app libraries and every library with resources.
3. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aar")
UNPACKED = os.path.join(TARGET, "aar-unpacked")
STAGED = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
RES = os.path.join(BASE, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.torsarel.precheck"
# Packages inside this app whose R the code imports.
APP_LIBRARY_PACKAGES = ["com.torsarel.r2w.camera", "com.torsarel.precheck.liveness.library"]
# Packages whose R is kept as source in src/main/java.
COMMITTED_R = ("androidx.cardview", "androidx.test")


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(UNPACKED, name)
    stamp = dest + ".unpacked"
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        open(stamp, "w").close()
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(CLASSES)
    return dest


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def stage_resources(name, res):
    """Copies res to target/aar-res/name with the rewrites aapt 10 needs; returns the copy."""
    dest = os.path.join(STAGED, name)
    stamp = dest + ".staged"
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(res):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    for folder in sorted(os.listdir(res)):
        if api_level(folder) >= 30:
            continue
        src_dir = os.path.join(res, folder)
        out_dir = os.path.join(dest, folder)
        os.makedirs(out_dir, exist_ok=True)
        for f in os.listdir(src_dir):
            src, out = os.path.join(src_dir, f), os.path.join(out_dir, f)
            if not f.endswith(".xml"):
                shutil.copyfile(src, out)
                continue
            text = open(src, encoding="utf-8").read()
            if folder.startswith("values"):
                text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:)", r"<attr \1", text)
                text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)
    open(stamp, "w").close()
    return dest


def package_of(manifest):
    return re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read()).group(1)


def read_app_r(path):
    """Reads aapt's R.java into {type: {name: value}}; a styleable array's value is its initializer."""
    text = re.sub(r"/\*.*?\*/", "", open(path, encoding="utf-8").read(), flags=re.S)
    symbols = {}
    for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", text, flags=re.S):
        symbols[kind] = dict(re.findall(r"public static final int(?:\[\])? (\w+)\s*=\s*([^;]+);", body, flags=re.S))
    return symbols


def write_library_r(package, r_txt, symbols):
    """Writes the R of a library with the symbols its R.txt lists and the app's ids for them."""
    classes = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split()
        if len(parts) >= 3 and parts[2] in symbols.get(parts[1], {}):
            classes.setdefault(parts[1], []).append((parts[0], parts[2]))
    out = ["package %s;\n\npublic final class R {" % package]
    for kind, fields in sorted(classes.items()):
        out.append("    public static final class %s {" % kind)
        for java_type, name in fields:
            out.append("        public static final %s %s = %s;" % (java_type, name, symbols[kind][name].strip()))
        out.append("    }")
    out.append("}\n")
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(out))


def main():
    os.makedirs(CLASSES, exist_ok=True)
    res_dirs, libraries = [], {}
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith(".aar"):
            continue
        dest = unpack(os.path.join(AARS, aar))
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(stage_resources(aar[:-4], res))
            package = package_of(os.path.join(dest, "AndroidManifest.xml"))
            if not package.startswith(COMMITTED_R):
                libraries.setdefault(package, []).append(os.path.join(dest, "R.txt"))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    # The app's R, and the same R for the in-app libraries, come from aapt; each AAR's R holds
    # the symbols of its R.txt with the ids aapt gave them.
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-S", RES]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", GEN, "-F", APK, "--extra-packages", ":".join(APP_LIBRARY_PACKAGES)]
    subprocess.run(command, check=True)
    symbols = read_app_r(os.path.join(GEN, *APP_PACKAGE.split("."), "R.java"))
    for package, r_txts in libraries.items():
        merged = os.path.join(TARGET, "aar-unpacked", package + ".R.txt")
        with open(merged, "w", encoding="utf-8") as f:
            for r_txt in r_txts:
                f.write(open(r_txt, encoding="utf-8").read())
        write_library_r(package, merged, symbols)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, APK, APP_PACKAGE))


if __name__ == "__main__":
    sys.exit(main())
