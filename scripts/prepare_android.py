#!/usr/bin/env python3
"""Prepares the Android parts of the Maven build (run by exec-maven-plugin at generate-sources).

1. Links every file of src/main/java that the pom's excluded.sources list does not name into
   target/sources, the one source folder that javac and kotlinc read.
2. Unpacks the AARs that maven-dependency-plugin copied into target/aar: their classes go to
   target/classes (test-only androidx AARs to target/test-classes), their res/ folders and
   manifest packages go to aapt.
3. Runs aapt over src/main/res and the AARs' resources: R classes for the app and each AAR
   package go to target/generated-sources/r, the resource table to target/resources.ap_.
Usage: prepare_android.py "<excluded files, white-space separated>"
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'


def link_sources(excluded):
    out = os.path.join(TARGET, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, SRC)
            if rel in excluded or not name.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)


def unpack_aars():
    res_dirs, packages = [], []
    aar_dir = os.path.join(TARGET, 'aar')
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith('.aar'):
            continue
        unpacked = os.path.join(TARGET, 'aar-unpacked', name[:-4])
        if not os.path.isdir(unpacked):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
                aar.extractall(unpacked)
        classes = os.path.join(TARGET, 'test-classes' if name.startswith('androidx.') else 'classes')
        jars = [os.path.join(unpacked, 'classes.jar')]
        libs = os.path.join(unpacked, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in filter(os.path.isfile, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
        if name.startswith('androidx.'):
            continue
        res = os.path.join(unpacked, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        with open(os.path.join(unpacked, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK_RES, '-J', r_dir, '-F', os.path.join(TARGET, 'resources.ap_')]
    # com.galbetra.mst was a library module of the app: it reads the app's resources through an R
    # of its own package.
    cmd += ['--extra-packages', ':'.join(packages + ['com.galbetra.mst'])]
    subprocess.run(cmd, check=True)


def main():
    excluded = set(sys.argv[1].split()) if len(sys.argv) > 1 else set()
    os.makedirs(TARGET, exist_ok=True)
    link_sources(excluded)
    run_aapt(*unpack_aars())


if __name__ == '__main__':
    main()
