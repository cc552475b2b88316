#!/usr/bin/env python3
"""Finds the first-commit files that don't compile yet and writes them into the pom's
excluded.sources list (a maintenance tool; the build itself only reads the list).

It compiles src/main/java (Kotlin files stay left out for now), stubs/java and the generated R
classes with javac, leaves out every src/main/java file that has an error, and repeats until
the rest compiles. Run `mvn generate-sources` first so that target/ holds the AAR classes and R.
Usage: scripts/left_out.py [--print]
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
POM = os.path.join(ROOT, 'pom.xml')


def java_files(folder):
    for d, _, files in os.walk(folder):
        for f in files:
            if f.endswith('.java'):
                yield os.path.join(d, f)


def classpath():
    out = os.path.join(tempfile.gettempdir(), 'left_out_cp.txt')
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                   cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    with open(out) as f:
        jars = [j for j in f.read().strip().split(os.pathsep) if j.endswith('.jar')]
    return os.pathsep.join(jars + [os.path.join(ROOT, 'target', 'classes')])


def main():
    cp = classpath()
    others = list(java_files(os.path.join(ROOT, 'stubs', 'java')))
    others += list(java_files(os.path.join(ROOT, 'target', 'generated-sources', 'r')))
    excluded = set(os.path.relpath(p, SRC) for d, _, fs in os.walk(SRC)
                   for p in (os.path.join(d, f) for f in fs) if p.endswith('.kt'))
    out = tempfile.mkdtemp()
    while True:
        included = [p for p in java_files(SRC) if os.path.relpath(p, SRC) not in excluded]
        args = os.path.join(out, 'args')
        with open(args, 'w') as f:
            f.write('\n'.join('"%s"' % p for p in included + others))
        run = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
                              '-proc:none', '-Xmaxerrs', '100000', '-cp', cp, '-d', out, '@' + args],
                             capture_output=True, text=True)
        bad = set()
        for m in re.finditer(r'^(\S+?\.java):\d+: error', run.stdout + run.stderr, re.M):
            path = os.path.abspath(m.group(1))
            if not path.startswith(SRC + os.sep):
                sys.exit('error outside src/main/java:\n' + run.stderr[-4000:])
            bad.add(os.path.relpath(path, SRC))
        if run.returncode == 0 or not bad:
            if run.returncode:
                sys.exit(run.stderr[-4000:])
            break
        excluded |= bad
    listing = '\n'.join(' ' * 12 + p for p in sorted(excluded))
    if '--print' in sys.argv:
        print(listing)
        return
    with open(POM, encoding='utf-8') as f:
        pom = f.read()
    pom = re.sub(r'(<excluded\.sources>)(.*?)(\s*</excluded\.sources>)',
                 lambda m: m.group(1) + '\n' + listing + m.group(3), pom, flags=re.S)
    with open(POM, 'w', encoding='utf-8') as f:
        f.write(pom)
    print('%d files left out' % len(excluded))


if __name__ == '__main__':
    main()
