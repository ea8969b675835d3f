/*
 * Builds serialized account files from three property files held in one directory:
 * UserInfo.properties, GroupInfo.properties and RoleInfo.properties. Each create method reads the
 * comma-separated List key and then the "<entry>.<field>" keys of every listed entry. It fills one
 * container per entry into a HashMap keyed by that entry's Name value. It then hands the map to
 * saveFile, which writes it with Java object serialization as UserInfo, GroupInfo or RoleInfo in
 * the same directory. The three steps are independent, so a failure in one prints a message and
 * the next one still runs.
 */
package lanvivan.sn2.tools.account;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Properties;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;

public class CreateAccount
{
    private static final String FILE_PROP_USER = "UserInfo.properties";
    private static final String FILE_PROP_GROUP = "GroupInfo.properties";
    private static final String FILE_PROP_ROLE = "RoleInfo.properties";

    public static void main(String[] args)
    {
        // Windows-style default paths under the SN base path, set only where the property was not
        // given at start (-D).
        SJcEnvUty.setDefaultProperty("SN_DataPath",SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files");
        SJcEnvUty.setDefaultProperty("SN_EnvFile",SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
        SJcEnvUty.setDefaultProperty("SN_EnvFileV",SJcEnvUty.getSnBasePath() + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");

        // Exactly one non-empty argument is required: the directory that holds the property files.
        // "normal end." is printed even when one of the three files could not be created.
        if ((args.length == 1) && (!args[0].isEmpty()))
        {
            // Create UserInfo
            createUser(args[0]);

            // Create GroupInfo
            createGroup(args[0]);

            // Create RoleInfo
            createRole(args[0]);

            System.out.println("normal end.");
        }
        else
        {
            System.out.println("Parameter is Invalid.");
        }
    }

    /**
     * An entry missing any of its six fields is reported with "[USER]Insert Error." and skipped,
     * while the remaining entries are still saved. An unreadable file or an empty List skips
     * saving altogether and prints "UserInfo not Creating."
     */
    private static void createUser(String szDirectory)
    {
        try
        {
            // Create Empty UserInfo
            HashMap<String, SJcUserInfoContainer> mpData = new HashMap<String, SJcUserInfoContainer>();

            // Load
            Properties prop = new Properties();
            // The input stream is never closed.
            prop.load(new FileInputStream(szDirectory + File.separator + FILE_PROP_USER));

            // Get Userlist
            String list = prop.getProperty("List");

            if (isEmpty(list) == true)
            {
                // Error
                throw new Exception();
            }

            // * UserData
            String[] arylist = list.split(",");

            for(int i = 0; i < arylist.length; i++)
            {
                try
                {
                    // Read from properties file
                    String Key = arylist[i] + ".";
                    String name = prop.getProperty(Key + "Name");
                    String type = prop.getProperty(Key + "Type");
                    String auth = prop.getProperty(Key + "AuthPattern");
                    String pass = prop.getProperty(Key + "Password");
                    String group = prop.getProperty(Key + "UserGroup");
                    String enable = prop.getProperty(Key + "Enable");

                    if (isEmpty(name) || isEmpty(type) || isEmpty(auth) || isEmpty(pass) || isEmpty(group) || isEmpty(enable))
                    {
                        // Error
                        throw new Exception();
                    }
                    // UserGroup may hold several comma-separated group names, and all of them are
                    // stored on the user.
                    String[] arygroup = group.split(",");

                    // Change password to Hash
                    String hashpass = "";
                    // Only AuthPattern "1" stores the hex hash from SJcSecureUty; any other
                    // pattern stores an empty password string.
                    if (auth.equals("1"))
                    {
                        hashpass = SJcSecureUty.getHashValueStringHex(pass);
                    }

                    // Create UserInfo
                    SJcUserInfoContainer clsData = new SJcUserInfoContainer();
                    clsData.setUserName(name);
                    clsData.setType(type);
                    clsData.setAuthPtn(auth);
                    clsData.setPassword(hashpass);
                    clsData.setGrpName(arygroup);
                    clsData.setEnable(enable);

                    // Add to HashMap
                    mpData.put(name, clsData);
                }
                catch(Exception ex)
                {
                    System.out.println("[USER]Insert Error. (" + arylist[i] + ")");
                }
            }

            // Save HashMap
            saveFile(szDirectory, "UserInfo", mpData);
        }
        catch(Exception ex)
        {
            System.out.println("UserInfo not Creating.");
        }
    }

    /**
     * Only Name, Type and Role are checked with isEmpty. AllResource and ResourceID are used
     * without that check, so an entry lacking either key throws and is reported as a group insert
     * error.
     */
    private static void createGroup(String szDirectory)
    {
        try
        {
            // Create Empty GroupInfo
            HashMap<String, SJcUserGroupInfoContainer> mpData = new HashMap<String, SJcUserGroupInfoContainer>();

            // Load
            Properties prop = new Properties();
            prop.load(new FileInputStream(szDirectory + File.separator + FILE_PROP_GROUP));

            // Get GroupList
            String list = prop.getProperty("List");


            if (isEmpty(list) == true)
            {
                // Error
                throw new Exception();
            }

            // * GroupData
            String[] arylist = list.split(",");

            for(int i = 0; i < arylist.length; i++)
            {
                try
                {
                    // Read from properties file
                    String Key = arylist[i] + ".";
                    String name = prop.getProperty(Key + "Name");
                    String type = prop.getProperty(Key + "Type");
                    String role = prop.getProperty(Key + "Role");
                    String resource = prop.getProperty(Key + "Resource");
                    String resourceID = prop.getProperty(Key + "ResourceID");
                    String allresource = prop.getProperty(Key + "AllResource");

                    if (isEmpty(name) || isEmpty(type) || isEmpty(role))
                    {
                        // Error
                        throw new Exception();
                    }

                    String[] aryrole = role.split(",");

                    boolean allflg = false;
                    if (allresource.equals("1"))
                    {
                        allflg = true;
                    }

                    // Create GroupInfo
                    SJcUserGroupInfoContainer clsData = new SJcUserGroupInfoContainer();
                    clsData.setGroupName(name);
                    clsData.setType(type);
                    clsData.setRoleName(aryrole);
                    clsData.setAllRsrcGroup(allflg);

                    // Resource names are set only when the key has a value; otherwise setRsrcName
                    // is never called for this group.
                    if (isEmpty(resource) == false)
                    {
                        String[] aryresource = resource.split(",");
                        clsData.setRsrcName(aryresource);
                    }

                    // ResourceID is a comma-separated list of indexes into a 1024-slot flag array;
                    // for example, "0,5" sets slots 0 and 5 to true. A value that is not a number,
                    // or that lies outside 0 to 1023, throws and skips the whole entry.
                    boolean[] bRsrcGpID = new boolean[1024];
                    if (resourceID.isEmpty() == false)
                    {
                        String[] aryresource = resourceID.split(",");
                        for (int j = 0; j < aryresource.length; j++)
                        {
                            bRsrcGpID[Integer.parseInt(aryresource[j])] = true;
                        }
                    }
                    clsData.setRsrcGroupMap(bRsrcGpID);

                    // Add to HashMap
                    mpData.put(name, clsData);

                }
                catch(Exception ex)
                {
                    System.out.println("[GROUP]Insert Error. (" + arylist[i] + ")");
                }
            }

            // Save HashMap
            saveFile(szDirectory, "GroupInfo", mpData);
        }
        catch(Exception ex)
        {
            System.out.println("GroupInfo not Creating.");
        }
    }

    /**
     * Name, Type and authorityBitMap are all required, and the bitmap string is stored exactly as
     * read, without parsing.
     */
    private static void createRole(String szDirectory)
    {
        try
        {
            // Create Empty RoleInfo
            HashMap<String, SJcRoleInfoContainer> mpData = new HashMap<String, SJcRoleInfoContainer>();

            // Load
            Properties prop = new Properties();
            prop.load(new FileInputStream(szDirectory + File.separator + FILE_PROP_ROLE));

            // Get RoleList
            String list = prop.getProperty("List");


            if (isEmpty(list) == true)
            {
                // Error
                throw new Exception();
            }

            // * RoleData
            String[] arylist = list.split(",");

            for(int i = 0; i < arylist.length; i++)
            {
                try
                {
                    // Read from properties file
                    String Key = arylist[i] + ".";
                    String name = prop.getProperty(Key + "Name");
                    String type = prop.getProperty(Key + "Type");
                    String bitmap = prop.getProperty(Key + "authorityBitMap");

                    if (isEmpty(name) || isEmpty(type) || isEmpty(bitmap))
                    {
                        // Error
                        throw new Exception();
                    }

                    // Create RoleInfo
                    SJcRoleInfoContainer clsData = new SJcRoleInfoContainer();
                    clsData.setRoleName(name);
                    clsData.setType(type);
                    clsData.setBitmap(bitmap);

                    // Add to HashMap
                    mpData.put(name, clsData);

                }
                catch(Exception ex)
                {
                    System.out.println("[ROLE]Insert Error. (" + arylist[i] + ")");
                }
            }

            // Save HashMap
            saveFile(szDirectory, "RoleInfo", mpData);
        }
        catch(Exception ex)
        {
            System.out.println("RoleInfo not Creating.");
        }
    }


    /**
     * Writes the map to dir/file with no extension, replacing any existing file. Any I/O exception
     * propagates to the caller's catch, which prints that caller's "not Creating" message.
     */
    private static void saveFile(String dir, String file, HashMap mp) throws Exception
    {
        String path = dir + File.separator + file;

        FileOutputStream outFile = new FileOutputStream(path);

        // Write Object
        ObjectOutputStream outObject = new ObjectOutputStream(outFile);
        outObject.writeObject(mp);

        // Close
        outObject.close();
        outFile.close();
    }

    /**
     * Treats null (key absent) and the empty string alike, so a key present with no value counts
     * as missing.
     */
    private static boolean isEmpty(String str) {
        if (str == null || str.equals("")) {
            return true;
        } else {
            return false;
        }
    }

}
