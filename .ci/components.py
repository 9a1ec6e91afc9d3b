#!/usr/bin/env python3
"""Declare in src/main/AndroidManifest.xml (between COMPONENTS-BEGIN/END) every activity, service,
receiver and provider class of the code that is in the build (target/src-main after a compile),
found by following superclasses through the sources. Receivers without a no-argument constructor
are registered in code only. Entries written by hand outside the markers stay."""
import os, re
root, man = 'target/src-main', 'src/main/AndroidManifest.xml'
sup, fq, own, noarg = {}, {}, set(), set()
pj = re.compile(r'^\s*(?:public\s+|abstract\s+|final\s+)*class\s+(\w+)(?:<[^>{]*>)?\s+extends\s+([\w.]+)', re.M)
pk = re.compile(r'^\s*(?:public\s+|open\s+|abstract\s+|internal\s+)*class\s+(\w+)(?:<[^>]*>)?\s*(\([^)]*\))?\s*:\s*([\w.]+)\s*\(', re.M)
for d, _, fs in os.walk(root):
    for f in fs:
        if not f.endswith(('.java', '.kt')): continue
        path = os.path.join(d, f); src = open(path, encoding='utf-8', errors='replace').read()
        m = re.search(r'^package\s+([\w.]+)', src, re.M); pkg = m.group(1) if m else ''
        found = [(c, s, None) for c, s in pj.findall(src) if c == f[:-5]] if f.endswith('.java') else \
                [(c, s, args) for c, args, s in pk.findall(src)]
        for c, s, args in found:
            sup.setdefault(c, s.split('.')[-1]); fq.setdefault(c, pkg + '.' + c)
            ctors = re.findall(r'\b(?:public\s+)?' + c + r'\s*\(([^)]*)\)\s*\{', src)
            if (args is None and (not ctors or any(not a.strip() for a in ctors))) or (args is not None and not args.strip('() ')):
                noarg.add(c)
            if os.path.exists(os.path.join('src/main/java', os.path.relpath(path, root))) \
                    and not re.search(r'abstract\s+class\s+' + c + r'\b', src):
                own.add(c)
ROOTS = {'Activity': 'activity', 'AppCompatActivity': 'activity', 'FragmentActivity': 'activity',
         'ComponentActivity': 'activity', 'TabActivity': 'activity', 'AccountAuthenticatorActivity': 'activity', 'Service': 'service', 'IntentService': 'service',
         'BroadcastReceiver': 'receiver', 'ContentProvider': 'provider'}
def kind(c, seen=()):
    s = sup.get(c)
    if s is None or c in seen: return None
    return ROOTS.get(s) or kind(s, seen + (c,))
text = open(man).read()
handwritten = set(re.findall(r'android:name="([\w.$]+)"', re.sub(r'<!-- COMPONENTS-BEGIN -->.*<!-- COMPONENTS-END -->', '', text, flags=re.S)))
lines = []
for c in sorted(own, key=lambda c: fq[c]):
    k = kind(c)
    if not k or fq[c] in handwritten or (k == 'receiver' and c not in noarg): continue
    extra = ' android:authorities="' + fq[c] + '"' if k == 'provider' else ''
    lines.append(f'        <{k} android:name="{fq[c]}" android:exported="false"{extra}/>')
body = '<!-- COMPONENTS-BEGIN -->\n' + '\n'.join(lines) + '\n        <!-- COMPONENTS-END -->'
open(man, 'w').write(re.sub(r'<!-- COMPONENTS-BEGIN -->.*<!-- COMPONENTS-END -->', body, text, flags=re.S))
print(len(lines), 'components declared')
