#!/usr/bin/env python3
"""Keep the pom's exclusion list (EXCLUDES-BEGIN..END) at the files that do not compile.
usage (from the worktree root):
  excl.py                      grow the list until `mvn -o compile` passes
  excl.py --retry PREFIX ...   first take every excluded file under PREFIX out of the list
                               ('' = all), then grow until the build passes
The first error of each file it puts back in the list goes to target/excluded-reasons.txt.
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
    """file -> its first error message"""
    out = {}
    lines = log.splitlines()
    for i, l in enumerate(lines):
        m = re.search(r'/target/src-main/([^ :\[]+\.(?:kt|java))\S*\s+(.*)', l)
        if m and m.group(1) not in out:
            msg = m.group(2).strip()
            nxt = lines[i + 1] if i + 1 < len(lines) else ''
            if 'symbol:' in nxt: msg += ' (' + nxt.split('symbol:')[1].strip() + ')'
            out[m.group(1)] = msg
    return out
def build():
    r = subprocess.run(['mvn', '-o', '-B', '-q', 'compile'], capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr
if __name__ == '__main__':
    ex = read(); start = set(ex)
    os.makedirs('target', exist_ok=True); open('target/excluded-reasons.txt', 'w').close()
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
        errs = errfiles(log)
        bad = set(errs) - ex
        if not bad:
            print('build fails without file errors; see target/excl-last.log'); sys.exit(1)
        ex |= bad; write(ex)
        with open('target/excluded-reasons.txt', 'a') as r:
            for f in sorted(bad): r.write(f'{f}\t{errs[f]}\n')
        print(f'round {i}: +{len(bad)} -> {len(ex)} excluded', flush=True)
