/*
 * Reports the loader this build targets, always answering with the fixed string "neoforge".
 */
package architectury_inject_artificers_common_a6142f9851db4cd785c6d9c187044fd6_6c9d8649619f7d8a2cc5110e8a098424e624c2838108cae285964f88eea18915artificerscommon12001211devjar;

public final class PlatformMethods {
    public static String getCurrentTarget(){
        return "neoforge";
    }
}
