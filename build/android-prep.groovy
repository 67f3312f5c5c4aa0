// Runs inside Maven (gmavenplus, phase initialize). Does what the Android Gradle plugin would:
//  1. unpacks every resolved AAR (compile and test scope) and puts its classes.jar on the class path
//     in place of the .aar (Maven itself never puts an AAR on a class path);
//  2. jetifies the artifacts listed in android.jetify (android.support.* -> androidx.*);
//  3. runs Debian's aapt on the app's res/ (and assets/) plus every AAR's res/, writing one R.java per package
//     (app package, android.extraPackages, every AAR package) and the binary resources target/resources.ap_;
//  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode);
//  5. copies src/main/java, less the files named in app.notBuilt, to target/app-src (what the build compiles).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)   // -Dandroid.x=... on the command line wins
def basedir = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def rDir = new File(target, 'generated-sources/r')
def apFile = new File(target, 'resources.ap_')
def manifest = new File(basedir, props.getProperty('android.manifest', 'src/main/AndroidManifest.xml'))
def appRes = new File(basedir, props.getProperty('android.res', 'src/main/res'))
def appAssets = new File(basedir, 'src/main/assets')
def frameworkRes = props.getProperty('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
def extraPackages = props.getProperty('android.extraPackages', '').split('[,:\\s]+').findAll { it }
def jetify = props.getProperty('android.jetify', '').split('[,\\s]+').findAll { it } as Set

def jetifier = null
def jetifyJar = { File from, File to ->
    if (jetifier == null) {
        def cfg = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion
        def companion = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null)
        jetifier = companion.createProcessor3(cfg, false, false, true, false, true, null)
    }
    to.parentFile.mkdirs()
    jetifier.transform2([new com.android.tools.build.jetifier.processor.FileMapping(from, to)] as Set, true, false)
}

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.isDirectory()) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> z.getInputStream(e).withCloseable { is -> os << is } }
        }
    }
}

// AAR res/ is written by AGP for aapt2; aapt (v1) needs a few rewrites of values/*.xml
def fixValues = { File resDir ->
    resDir.eachDirMatch(~/values.*/) { vdir ->
        vdir.eachFileMatch(~/.*\.xml/) { f ->
            def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance()
            def doc = dbf.newDocumentBuilder().parse(f)
            def root = doc.documentElement
            boolean changed = false
            def kids = []
            for (int i = 0; i < root.childNodes.length; i++) kids << root.childNodes.item(i)
            kids.findAll { it.nodeType == org.w3c.dom.Node.ELEMENT_NODE }.each { el ->
                if (el.tagName == 'id') {                 // <id name="x"/> -> <item type="id" name="x"/>
                    def item = doc.renameNode(el, null, 'item')
                    item.setAttribute('type', 'id')
                    changed = true
                } else if (el.tagName == 'declare-styleable') {   // aapt rejects an attr listed twice
                    def seen = [] as Set
                    def attrs = []
                    for (int i = 0; i < el.childNodes.length; i++) attrs << el.childNodes.item(i)
                    attrs.findAll { it.nodeType == org.w3c.dom.Node.ELEMENT_NODE && it.tagName == 'attr' }.each { at ->
                        def n = at.getAttribute('name')
                        if (!seen.add(n)) { el.removeChild(at); changed = true }
                        else if (n.startsWith('android:') && at.hasAttribute('format')) { at.removeAttribute('format'); changed = true }
                    }
                }
            }
            if (changed) {
                def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
                tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(f))
            }
        }
    }
}

// aapt (v1) wants @+id/ where an id is used before it is declared; aapt2 did not
def fixIds = { File resDir ->
    resDir.eachDir { d ->
        if (d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def u = t.replaceAll(/"@id\//, '"@+id/')
            if (u != t) f.write(u, 'UTF-8')
        }
    }
}
// res/*-vNN/ for NN above aapt's framework (API 29) may name android resources aapt does not know
// (@android:color/system_neutral1_1000 in material 1.6's values-v31): drop them (android.dropResAbove, 0 = keep)
def dropAbove = props.getProperty('android.dropResAbove', '0') as int
def dropNewRes = { File resDir ->
    if (dropAbove <= 0) return
    resDir.eachDir { d ->
        def m = d.name =~ /-v(\d+)$/
        if (m.find() && (m.group(1) as int) > dropAbove) { log.info("android-prep: dropping ${d}"); d.deleteDir() }
    }
}
def fixRes = { File resDir -> dropNewRes(resDir); fixValues(resDir); fixIds(resDir) }

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
jarHandler.extension = 'jar'

def libRes = []        // res dirs of AARs, in class path order
def libPackages = [] as LinkedHashSet
def libSymbols = [:]   // AAR package -> its R.txt files
def count = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); unzip(a.file, dir)
        if (new File(dir, 'res').isDirectory()) fixRes(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    def classes = new File(dir, 'classes.jar')
    if (jetify.contains("${a.groupId}:${a.artifactId}".toString())) {   // GString != String in a Set
        def jet = new File(dir, 'classes-jetified.jar')
        if (!jet.exists()) jetifyJar(classes, jet)
        classes = jet
    }
    if (new File(dir, 'libs').list()?.any { it.endsWith('.jar') }) log.warn("AAR ${a} has libs/*.jar: not on the class path")
    a.file = classes
    a.artifactHandler = jarHandler
    def pkg = new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    def rtxt = new File(dir, 'R.txt')
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) libRes << res
    if (pkg && (rtxt.exists() && rtxt.length() > 0 || res.isDirectory())) libPackages << pkg
    if (pkg && rtxt.exists() && rtxt.length() > 0) libSymbols.get(pkg, []) << rtxt
    count++
}
log.info("android-prep: ${count} AARs on the class path, ${libRes.size()} with res/")

// Annotation processors that name android.support types (arouter-compiler looks up android.support.v4.app.Fragment):
// jetify the jar and put it in the local repository as <artifact>-<version>-jetified.jar, for kapt's annotationProcessorPaths
props.getProperty('android.jetifyProcessors', '').split('[,\\s]+').findAll { it }.each { gav ->
    def (g, a, v) = gav.split(':')
    def vdir = new File(session.localRepository.basedir, "${g.replace('.', '/')}/${a}/${v}")
    def orig = new File(vdir, "${a}-${v}.jar")
    def out = new File(vdir, "${a}-${v}-jetified.jar")
    if (out.exists()) return
    if (!orig.exists()) {   // not downloaded yet on a fresh machine: resolve it through Maven's own resolver
        def repoSystem = session.container.lookup(org.eclipse.aether.RepositorySystem)
        def req = new org.eclipse.aether.resolution.ArtifactRequest(
                new org.eclipse.aether.artifact.DefaultArtifact("${g}:${a}:jar:${v}"), project.remoteProjectRepositories, null)
        orig = repoSystem.resolveArtifact(session.repositorySession, req).artifact.file
    }
    jetifyJar(orig, out)
    new File(vdir, '_remote.repositories') << "${out.name}>=\n"   // 'installed locally', as install:install-file records it
    log.info("android-prep: jetified ${gav} -> ${out}")
}

// aapt: app res first (wins), then the AARs' res as overlays
def appPackage = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
def allExtra = (extraPackages + libPackages.toList()).findAll { it != appPackage }.unique()
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', rDir.path, '-F', apFile.path,
           '--output-text-symbols', target.path,
           '--extra-packages', allExtra.join(':')]
if (appRes.isDirectory()) {   // a fixed copy of the app's own res/
    def appResCopy = new File(target, 'app-res')
    appResCopy.deleteDir()
    appRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def out = new File(appResCopy, appRes.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs(); out.bytes = f.bytes
    }
    fixRes(appResCopy)
    cmd += ['-S', appResCopy.path]
}
libRes.each { cmd += ['-S', it.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
new File(target, 'aapt-command.txt').text = cmd.join(' ') + '\n'
def t0 = System.currentTimeMillis()
def proc = cmd.execute()
def sout = new StringBuilder(), serr = new StringBuilder()
proc.waitForProcessOutput(sout, serr)
if (proc.exitValue() != 0) {
    log.error(serr.toString())
    throw new RuntimeException("aapt failed (exit ${proc.exitValue()}); command in target/aapt-command.txt")
}
log.info("android-prep: aapt wrote R for ${allExtra.size() + 1} packages in ${System.currentTimeMillis() - t0} ms")

// As the Android build does: an AAR's package gets an R with only the names in its R.txt, values from the app's R
// (the full R of ~60 packages is ~150 MB of source for javac)
def values = [:]
new File(target, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) values["${m.group(2)}/${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
libSymbols.each { pkg, files ->
    if (pkg == appPackage || extraPackages.contains(pkg)) return
    def byType = new TreeMap<String, TreeMap<String, String>>()
    files.each { f -> f.eachLine { l ->
        def p = l.split(' ', 4)
        if (p.length < 4) return
        def v = values["${p[1]}/${p[2]}".toString()]
        if (v == null) return
        byType.computeIfAbsent(p[1]) { new TreeMap() }[p[2]] = v[0] == 'int[]' ? "int[] ${p[2]} = ${v[1]};" : "int ${p[2]} = ${v[1]};"
    } }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { t, fields ->
        sb << "  public static final class ${t} {\n"
        fields.values().each { sb << "    public static final " << it << "\n" }
        sb << "  }\n"
    }
    sb << "}\n"
    new File(rDir, pkg.replace('.', '/') + '/R.java').text = sb.toString()
}

// Robolectric (binary resources): reads com/android/tools/test_config.properties from the test class path
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apFile.absolutePath}
android_custom_package=${appPackage}
"""

// the app's sources that are built: src/main/java less the globs in app.notBuilt
def srcRoot = new File(basedir, 'src/main/java').toPath()
def appSrc = new File(target, 'app-src')
def notBuilt = props.getProperty('app.notBuilt', '').split('\\s+').findAll { it }.collect {
    java.nio.file.FileSystems.default.getPathMatcher("glob:" + it)
}
appSrc.deleteDir()
int built = 0, left = 0
srcRoot.toFile().eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.relativize(f.toPath())
    if (notBuilt.any { it.matches(rel) }) { left++; return }
    def out = new File(appSrc, rel.toString())
    out.parentFile.mkdirs(); out.bytes = f.bytes
    built++
}
appSrc.mkdirs()
log.info("android-prep: ${built} source files built, ${left} not yet")
// the compile class path (AARs as their classes.jar), for compiling a file or two by hand
new File(target, 'classpath.txt').text = project.artifacts.findAll { it.artifactHandler.addedToClasspath && it.scope != 'test' }.collect { it.file.path }.join(File.pathSeparator) + '\n'
