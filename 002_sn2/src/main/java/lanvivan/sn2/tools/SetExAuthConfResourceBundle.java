/*
 * Supplies the tool's default message texts by key: UI progress messages MSG_1 to MSG_6, the log
 * words SUCCESS and FAILED, and error texts ERR1001 to ERR1012. The messages are served through
 * ListResourceBundle lookup from one static array.
 */
package lanvivan.sn2.tools;

import java.util.ListResourceBundle;

public class SetExAuthConfResourceBundle extends ListResourceBundle
{
    @Override
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a key and value pair; getContents returns this shared array itself on every
     * call.
     */
    static final Object[][] contents =
    {
        /* UI                                       */
        { "MSG_1", "Reading keystore file..." },
        { "MSG_2", "Reading certification file..." },
        { "MSG_3", "Encrypting property file..." },
        { "MSG_4", "Updating to keystore file..." },
        { "MSG_5", "Deleting encrypted property file..." },
        { "MSG_6", "All process completed." },
        /* LOG                                      */
        { "SUCCESS" ,"success" },
        { "FAILED" , "failed" },
        { "", "" },
        /* ERROR                                    */
        { "ERR1001","Parameter is invalid.\nConfirm the execution parameter and try again." },
        { "ERR1002","Failed to initialize environment.\nConfirm the execution environment and try again." },
        { "ERR1003","Directory not found.\nConfirm the execution environment and try again." },
        { "ERR1004","Keystore file not found.\nConfirm the execution environment and try again." },
        { "ERR1005","Property file not found.\nConfirm the execution environment and try again." },
        { "ERR1006","Certification file not found.\nConfirm the execution environment and try again." },
        { "ERR1007","Failed to encrypt property file.\nConfirm the execution environment and try again." },
        { "ERR1008","Failed to update keystore file.\nConfirm the execution environment and try again." },
        { "ERR1009","Failed to read keystore file.\nConfirm the execution environment and try again." },
        { "ERR1010","Failed to read certification file.\nConfirm the execution environment and try again." },
        { "ERR1011","Failed to delete encrypted property file.\nConfirm the execution environment and try again." },
        { "ERR1012","Encrypted property file not found.\nConfirm the execution environment and try again." },
        { "", "" }
    };
}
