#!/usr/bin/env python3
"""The part of an Android build that Maven lacks, run by the pom before compiling.

Unpacks the AARs that Maven copied, puts their classes on the class path (the test-only ones on the
test class path), rewrites the few things in their res/ that Debian's aapt v1 cannot read, then runs
aapt over the app's resources and the libraries' to make each package's R.java and the resource APK,
and writes Robolectric's test_config.properties.

Usage: android_resources.py BUILD_DIR FRAMEWORK_RES_APK
"""
import glob, os, re, shutil, subprocess, sys, zipfile

build, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
unpacked = os.path.join(build, "aar")


def unzip_jars(aar_dir, dest):
    jars = [os.path.join(aar_dir, "classes.jar")] + glob.glob(os.path.join(aar_dir, "libs/*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if not name.startswith("META-INF/") or name.endswith(".kotlin_module") or "/services/" in name:
                        z.extract(name, dest)


def fix_res(res):
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    for path in glob.glob(os.path.join(res, "*/*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"<id name=", '<item type="id" name=', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item format="fraction" type="dimen" name="\1">\2</item>', new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r'android:lStar="[^"]*"', "", new)
        if "/layout" in path:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack(kind, names, classes_dir):
    packages = []
    for aar in names:
        dest = os.path.join(unpacked, os.path.basename(aar)[:-4])
        if not os.path.exists(dest + ".done"):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            unzip_jars(dest, classes_dir)
            if os.path.isdir(os.path.join(dest, "res")):
                fix_res(os.path.join(dest, "res"))
            open(dest + ".done", "w").close()
        if kind == "main":
            m = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read())
            packages.append((m.group(1), dest))
    return packages


main_aars = sorted(glob.glob(os.path.join(build, "aars-main/*.aar")))
main_names = {os.path.basename(a) for a in main_aars}
test_aars = [a for a in sorted(glob.glob(os.path.join(build, "aars-all/*.aar"))) if os.path.basename(a) not in main_names]
os.makedirs(os.path.join(build, "classes"), exist_ok=True)
os.makedirs(os.path.join(build, "test-classes"), exist_ok=True)
libraries = unpack("main", main_aars, os.path.join(build, "classes"))
unpack("test", test_aars, os.path.join(build, "test-classes"))

gen = os.path.join(build, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(build, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
           "-S", os.path.join(root, "src/main/res")]
for package, dest in libraries:
    if os.path.isdir(os.path.join(dest, "res")):
        command += ["-S", os.path.join(dest, "res")]
extra = sorted({p for p, d in libraries if os.path.exists(os.path.join(d, "R.txt"))} - {"org.laxmi.school"})
command += ["-J", gen, "--extra-packages", ":".join(extra), "-F", apk]
subprocess.run(command, check=True)

# aapt v1 does not know android:lStar (API 31); androidx.core reads it under this name.
for r in glob.glob(os.path.join(gen, "**/R.java"), recursive=True):
    text = open(r, encoding="utf-8").read()
    m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);", text)
    if m and "ColorStateListItem_android_lStar" not in text:
        text = text.replace(m.group(0), m.group(0) + f"\n        public static {m.group(1) or ''}int ColorStateListItem_android_lStar = {m.group(2)};")
        open(r, "w", encoding="utf-8").write(text)

config = os.path.join(build, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package=org.laxmi.school\n")
