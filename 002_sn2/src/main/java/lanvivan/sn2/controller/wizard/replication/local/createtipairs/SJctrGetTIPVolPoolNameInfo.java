/*
 * Empty class with no fields, constructors or methods.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

public class SJctrGetTIPVolPoolNameInfo {
}
