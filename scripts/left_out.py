#!/usr/bin/env python3
"""Finds the first-commit files that don't compile yet and writes them into the pom's
excluded.sources list (a maintenance tool; the build itself only reads the list).

It compiles src/main/java, stubs/java and the generated R classes as the build does (kotlinc
first, reading the Java sources, then javac), leaves out every src/main/java file that has an
error, and repeats until the rest compiles. Run `mvn generate-sources` first so that target/ holds the AAR classes and R.
Usage: scripts/left_out.py [--print]
"""
import os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
POM = os.path.join(ROOT, 'pom.xml')


def java_files(folder, ending='.java'):
    return [os.path.join(d, f) for d, _, files in os.walk(folder) for f in files if f.endswith(ending)]


def kotlin_files(folder):
    return java_files(folder, '.kt')


def classpath():
    out = os.path.join(tempfile.gettempdir(), 'left_out_cp.txt')
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                   cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    with open(out) as f:
        jars = [j for j in f.read().strip().split(os.pathsep) if j.endswith('.jar')]
    return os.pathsep.join(jars + [os.path.join(ROOT, 'target', 'classes')])


def kotlin_compiler():
    repo = os.path.expanduser('~/.m2/repository/org/jetbrains/')
    version = re.search(r'<kotlin.version>(.*?)<', open(POM, encoding='utf-8').read()).group(1)
    jars = ['kotlin/kotlin-compiler-embeddable/%s/kotlin-compiler-embeddable-%s.jar',
            'kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar',
            'kotlin/kotlin-script-runtime/%s/kotlin-script-runtime-%s.jar',
            'kotlin/kotlin-daemon-embeddable/%s/kotlin-daemon-embeddable-%s.jar']
    jars = [repo + j % (version, version) for j in jars]
    for extra in ['intellij/deps/trove4j', 'kotlinx/kotlinx-coroutines-core-jvm', 'annotations']:
        for d, _, files in sorted(os.walk(repo + extra)):
            jars += [os.path.join(d, f) for f in files if f.endswith('.jar')][-1:]
    return os.pathsep.join(jars)


def errors(output):
    bad = set()
    for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.(?:java|kt)):\d+:(?:\d+:)? ?(?:error)?', output, re.M):
        if 'error' not in m.group(0) and not m.group(0).startswith('e: '):
            continue
        path = os.path.abspath(m.group(1))
        if not path.startswith(SRC + os.sep):
            sys.exit('error outside src/main/java: ' + path + '\n' + output[-3000:])
        bad.add(os.path.relpath(path, SRC))
    return bad


def main():
    cp = classpath()
    kotlinc = kotlin_compiler()
    others = java_files(os.path.join(ROOT, 'stubs', 'java'))
    others += java_files(os.path.join(ROOT, 'target', 'generated-sources', 'r'))
    others += list(kotlin_files(os.path.join(ROOT, 'stubs', 'java')))
    excluded = set()
    out = tempfile.mkdtemp()
    while True:
        included = [p for p in java_files(SRC) + kotlin_files(SRC)
                    if os.path.relpath(p, SRC) not in excluded]
        kt_out = os.path.join(out, 'kotlin')
        shutil.rmtree(kt_out, ignore_errors=True)
        run = subprocess.run(['java', '-cp', kotlinc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                              '-no-stdlib', '-nowarn', '-jvm-target', '1.8', '-cp', cp, '-d', kt_out]
                             + included + others, capture_output=True, text=True)
        bad = errors(run.stdout + run.stderr)
        if not bad and run.returncode:
            sys.exit(run.stderr[-4000:])
        if not bad:
            args = os.path.join(out, 'args')
            with open(args, 'w') as f:
                f.write('\n'.join('"%s"' % p for p in included + others if p.endswith('.java')))
            run = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
                                  '-proc:none', '-Xmaxerrs', '100000', '-cp', cp + os.pathsep + kt_out,
                                  '-d', os.path.join(out, 'java'), '@' + args],
                                 capture_output=True, text=True)
            bad = errors(run.stdout + run.stderr)
            if not bad and run.returncode:
                sys.exit(run.stderr[-4000:])
        if not bad:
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
