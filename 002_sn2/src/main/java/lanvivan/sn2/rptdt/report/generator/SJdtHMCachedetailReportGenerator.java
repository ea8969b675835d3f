/*
 * Renders the cache detail report body. It fills a Velocity context with guidance labels, the
 * model name and per-location cache sizes read from CacheInfo.csv. It then writes the HTML from a
 * template and copies the report's CSS and image files to the output directories.
 * generateContentsBody drives this sequence. The context is obtained from
 * SJdtReportGeneratorManager, so every value put into it must be present before generateFile
 * renders the template.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtCacheInfoCSVWrapper;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

public class SJdtHMCachedetailReportGenerator extends SJdtCachedetailReportGenerator {

    private static Logger logger = Logger.getLogger(SJdtCachedetailReportGenerator.class.getName());

    private static final String REPORT_NAME = "Cachedetail";
    private static final String VM_LIBLARY_PATH = "/lanvivan/sn2/rptdt/template/cachedetail/vm/VM_HMcachedetail_library.vm";
    private static final String CONTENTS_BODY_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/cachedetail/vm/contentsBody_HMCachedetail.vm";

    @Override
    public void generateContentsBody() throws SJdtRPTDTException {
        // add library
        VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
        // libraryPath must be in the context before generateFile runs, because the template is
        // rendered against this same context.
        context.put("libraryPath", VM_LIBLARY_PATH);
        // set fixed string for velocity template
        setFixedStr(context);
        // set variable string for velocity template
        setVariableStr(context);
        // generate HTML file
        String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();
        SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_VM_FILE_PATH, generateFilePath);
        // copy css file
        String cssFileName = "contentsBody_" + REPORT_NAME + ".css";
        String originalFilePath = "/lanvivan/sn2/rptdt/template/cachedetail/css/" + cssFileName;
        String destFilePath = OUTPUT_CSS_DIR + cssFileName;
        SJdtReportGeneratorManager.copyFile(originalFilePath, destFilePath);
        SJdtReportGeneratorManager.copyAllFile(this, "/" + REPORT_NAME.toLowerCase() + "/img/", OUTPUT_IMG_DIR);
    }

    private void setFixedStr(VelocityContext context) {
        // Each label is looked up as 'Cachedetail.<key>' among the guidance values and exposed to
        // the template under the bare key.
        context.put("cacheSize", SJdtReportGeneratorManager.getGuidanceValue("Cachedetail.cacheSize"));
        context.put("sharedMemorySize", SJdtReportGeneratorManager.getGuidanceValue("Cachedetail.sharedMemorySize"));
        context.put("gb", SJdtReportGeneratorManager.getGuidanceValue("Cachedetail.gb"));
        context.put("mb", SJdtReportGeneratorManager.getGuidanceValue("Cachedetail.mb"));
        context.put("ctl1", SJdtReportGeneratorManager.getGuidanceValue("Cachedetail.ctl1"));
        context.put("ctl2", SJdtReportGeneratorManager.getGuidanceValue("Cachedetail.ctl2"));
        context.put("notInstalled", SJdtReportGeneratorManager.getGuidanceValue("Cachedetail.notInstalled"));
    }

    private void setVariableStr(VelocityContext context) {
        // Model Info
        String model = SJdtRPTDTDevice.getModel(SJdtRPTDTDevice.getModelInfo());
        context.put("modelInfo", model);
        // Cache Info
        setCacheInfo(context);
    }

    private void setCacheInfo(VelocityContext context) {
        SJdtCacheInfoCSVWrapper cacheInfo = (SJdtCacheInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("CacheInfo.csv");
        HashMap<String, Pcb> cacheMap = new HashMap<String, Pcb>();
        int dkc0CacheSize = 0;
        // get value of "Total SM Size"
        List<String[]> csvDataList = cacheInfo.getCsvDataList();
        // The shared memory total is summed over all rows before the loop, while the cache total
        // is accumulated inside the loop.
        String dkc0SharedMemorySize = cacheInfo.getSumSizeDecimalPoint(csvDataList, "SM Size(MB)");
        for (String[] cacheInfoRecord : csvDataList) {
            String label = cacheInfo.getValue(cacheInfoRecord, "Location");
            Pcb pcb = new Pcb();
            // Empty cells default to '0', and getSize maps '-' to 0, so missing sizes add nothing;
            // e.g. CMG#0 '32' and CMG#1 '-' give cmgSize 32.
            String cmg0SizeStr = StringUtils.defaultIfEmpty(cacheInfo.getValue(cacheInfoRecord, "CMG#0 Size(GB)"), "0");
            String cmg1SizeStr = StringUtils.defaultIfEmpty(cacheInfo.getValue(cacheInfoRecord, "CMG#1 Size(GB)"), "0");
            String cacheSizeStr = StringUtils.defaultIfEmpty(cacheInfo.getValue(cacheInfoRecord, "Cache Size(GB)"), "0");
            int cmg0Size = getSize(cmg0SizeStr);
            int cmg1Size = getSize(cmg1SizeStr);
            int cmgSize = cmg0Size + cmg1Size;
            int cacheSize = getSize(cacheSizeStr);
            pcb.setCmgSize(cmgSize);
            pcb.setCmg0Size(cmg0Size);
            pcb.setCmg1Size(cmg1Size);
            pcb.setCacheSize(cacheSize);
            // Entries are keyed by Location, so a repeated location replaces the earlier entry in
            // cacheMap, yet its cache size is still added to dkc0CacheSize.
            cacheMap.put(label, pcb);
            dkc0CacheSize += cacheSize;
        }
        // set data for velocity template
        context.put("cacheMap", cacheMap);
        // The sum of all rows' cache sizes, passed as a string; e.g. two rows of 64 give '128'.
        context.put("valueOfDkc0CacheSize", String.valueOf(dkc0CacheSize));
        context.put("valueOfDkc0SharedMemorySize", dkc0SharedMemorySize);
    }

    /**
     * Accepts '-' or an integer string; any other text, including a decimal such as '1.5', makes
     * Integer.parseInt throw NumberFormatException.
     */
    private int getSize(String target) {
        if ("-".equals(target)) {
            return 0;
        }
        return Integer.parseInt(target);
    }
}
