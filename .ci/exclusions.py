#!/usr/bin/env python3
"""Keep the pom's exclusion list (EXCLUDES-BEGIN..END) at the files that do not compile.
usage (from the worktree root):
  excl.py                      grow the list until `mvn -o compile` passes
  excl.py --retry PREFIX ...   first take every excluded file under PREFIX out of the list
                               ('' = all), then grow until the build passes
Each round compiles, and adds every file that has an error. Log of last round: target/excl-last.log"""
import re, subprocess, sys, os
POM = 'pom.xml'
B, E = '<!-- EXCLUDES-BEGIN -->\n', '<!-- EXCLUDES-END -->'
def read():
    p = open(POM).read(); s = p.index(B) + len(B); e = p.index(E)
    return set(re.findall(r'<exclude>([^<]*)</exclude>', p[s:e]))
def write(ex):
    p = open(POM).read(); s = p.index(B) + len(B); e = p.index(E)
    body = ''.join(f'                    <exclude>{x}</exclude>\n' for x in sorted(ex))
    open(POM, 'w').write(p[:s] + body + p[e:])
def errfiles(log):
    return {m.group(1) for m in re.finditer(r'/target/src-main/([^ :\[]+\.(?:kt|java))', log)}
def build():
    r = subprocess.run(['mvn', '-o', '-B', '-q', 'compile'], capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr
if __name__ == '__main__':
    ex = read(); start = set(ex)
    if len(sys.argv) > 1 and sys.argv[1] == '--retry':
        pre = sys.argv[2:] or ['']
        ex = {x for x in ex if not any(x.startswith(p) for p in pre)}; write(ex)
    for i in range(60):
        rc, log = build()
        os.makedirs('target', exist_ok=True); open('target/excl-last.log', 'w').write(log)
        if rc == 0:
            print('BUILD OK,', len(ex), 'excluded; joined the build:', len(start - ex))
            for x in sorted(start - ex): print('  in :', x)
            break
        bad = errfiles(log) - ex
        if not bad:
            print('build fails without file errors; see target/excl-last.log'); sys.exit(1)
        ex |= bad; write(ex)
        print(f'round {i}: +{len(bad)} -> {len(ex)} excluded', flush=True)
