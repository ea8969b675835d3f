/*
 * Reads a properties file and groups its keys by the prefix before a recognized suffix, turning
 * each group into an item in the order its first key appeared. An overridden Properties.put
 * captures each pair as load reads it, and a LinkedHashMap keeps the order that Properties alone
 * would lose. Subclasses add suffixes through getAdditionalSuffixKeys and build their own item
 * type in getItem. loadFile replaces the list only after a successful read.
 */
package lanvivan.sn2.com.plugin;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * プラグインリスト。<br>
 * 設定ファイル（Properties 形式）の "&lt;キー&gt;.name"、"&lt;キー&gt;.class"（と派生クラスが加える属性）
 * から項目を作る。項目の順序はファイル中でキーが最初に現れた順。例：
 * <pre>
 * Standby.name=Standby
 * Standby.class=lanvivan.sn2.controller.com.SJctrUserController
 * </pre>
 */
public class SJcPluginList {

    private final String LOG_FUNCTION = "PluginList";
    /**
     * getClass gives the runtime subclass, so log lines name the concrete list type.
     */
    private final String LOG_TITLE = getClass().getSimpleName();

    /** 基本の属性 */
    private static final String[] BASE_SUFFIX_KEYS = { ".name", ".class" };

    /** 項目のリスト */
    private List<SJcPluginItem> pluginList = new ArrayList<SJcPluginItem>();

    /**
     * 設定ファイルを読み込み、項目のリストを作る（前のリストは置き換える）。
     * @param filePath 設定ファイルの絶対パス
     * @return 読み込めた場合 true
     */
    public boolean loadFile(String filePath) {
        final String LOG_SUBTITLE = "loadFile";
        SJcLoggerInterface stdLogger = SJcLogUty.getLogger("SN_System.log");
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - filePath:" + filePath);

        // Maps prefix to (suffix to trimmed value); the insertion order of prefixes becomes the
        // list order.
        final LinkedHashMap<String, HashMap<String, String>> items = new LinkedHashMap<String, HashMap<String, String>>();
        final List<String> suffixes = new ArrayList<String>();
        for (String s : BASE_SUFFIX_KEYS) {
            suffixes.add(s);
        }
        // A subclass may return null here, which adds no suffixes.
        String[] additional = getAdditionalSuffixKeys();
        if (additional != null) {
            for (String s : additional) {
                suffixes.add(s);
            }
        }

        // Properties.load calls put in file order, so the order of first appearance is kept.
        Properties props = new Properties() {
            private static final long serialVersionUID = 1L;

            @Override
            public synchronized Object put(Object k, Object v) {
                String key = String.valueOf(k);
                for (String suffix : suffixes) {
                    // The length check rejects a key that is only the suffix, such as ".name",
                    // which would give an empty prefix. Suffixes are tried in order and the first
                    // match wins, so "Standby.class" gives prefix "Standby" and attribute
                    // ".class".
                    if (key.endsWith(suffix) && key.length() > suffix.length()) {
                        String itemKey = key.substring(0, key.length() - suffix.length());
                        HashMap<String, String> attrs = items.get(itemKey);
                        if (attrs == null) {
                            attrs = new HashMap<String, String>();
                            items.put(itemKey, attrs);
                        }
                        // A repeated key overwrites the earlier value, while its prefix keeps its
                        // first position in the order.
                        attrs.put(suffix, String.valueOf(v).trim());
                        break;
                    }
                }
                // Still stores the pair so the Properties object behaves normally; keys with no
                // known suffix are kept only here.
                return super.put(k, v);
            }
        };

        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(filePath));
            props.load(in);
        } catch (IOException e) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to load. - filePath:" + filePath, e);
            // On a read failure the previous list stays in place, and the finally block still
            // closes the stream.
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to close.", e);
                }
            }
        }

        List<SJcPluginItem> list = new ArrayList<SJcPluginItem>();
        for (String itemKey : items.keySet()) {
            // getItem may return null to drop an entry; the key is set here, after the subclass
            // builds the item.
            SJcPluginItem item = getItem(itemKey, items.get(itemKey));
            if (item != null) {
                item.setKey(itemKey);
                list.add(item);
            }
        }
        // The old list object is not modified; it is replaced as a whole.
        this.pluginList = list;
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - items:" + list.size());
        return true;
    }

    /**
     * 項目のリストを返す。
     * @return 項目のリスト
     */
    public List<SJcPluginItem> getPluginList() {
        // Returns the internal list itself, not a copy.
        return pluginList;
    }

    /**
     * 派生クラスが読み込む属性（".name" ".class" 以外）を返す。
     * @return 属性（例 ".essential"）
     */
    protected String[] getAdditionalSuffixKeys() {
        return new String[0];
    }

    /**
     * 項目を作る。派生クラスは項目の型と属性の扱いを変える。
     * @param name キー
     * @param attributes 属性（".name" 等 → 値）
     * @return 項目
     */
    protected SJcPluginItem getItem(String name, HashMap<String, String> attributes) {
        // The base item reads only .name and .class; an absent attribute leaves that field null,
        // and SJbaseServerMain skips entries whose class is null.
        SJcPluginItem item = new SJcPluginItem();
        item.setName(attributes.get(".name"));
        item.setClassName(attributes.get(".class"));
        return item;
    }
}
