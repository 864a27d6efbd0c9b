/*
 * Fixed-capacity registry of up to 23 languages, stored in parallel name, code and variant arrays.
 * Entries are filled by add and cleared by reset. findIndex maps a tag such as "code-rVARIANT"
 * back to an entry index, and getLanguageTag rebuilds that tag from an index.
 */
package com.bellatro.pokerhandsfree;

abstract class LanguageList
{
    static final String[] names = new String[23];
    static       int      count = 0;

    static final String[] codes = new String[23];
    static final String[] variants = new String[23];

    /**
     * A 24th add without a reset throws ArrayIndexOutOfBoundsException.
     */
    static void add(final String name, final String code,
                    final String variant)
    {
        LanguageList.names[count] = name;
        LanguageList.codes[count] = code;
        LanguageList.variants[count] = variant;
        count++;
    }

    /**
     * Only count is zeroed. Old strings stay in the arrays until later adds overwrite them.
     */
    static void reset()
    {
        count = 0;
    }

    /**
     * For example, "pt-rBR" splits into code "pt" and variant "BR", and both must match. A plain
     * "pt" matches the first entry with that code, whatever its variant. When nothing matches, 0
     * is returned, which cannot be told apart from a match on the first entry.
     */
    static int findIndex(final String language)
    {
        if (language.contains("-r"))
        {
            int dash = language.indexOf("-r");
            String code = language.substring(0, dash);
            String variant = language.substring(dash + 2);

            for (int i = 0; i < count; i++)
            {
                if (codes[i].equals(code)
                        && variants[i].equals(variant)) {
                    return i;
                }
            }
        }
        else
        {
            for (int i = 0; i < count; i++)
            {
                if (codes[i].equals(language))
                {
                    return i;
                }
            }
        }
        return 0;
    }

    // Return the code of the current language, read from the resources.
    static String getLanguageCode()
    {
        return StringResources.getString(R.string.lan_code);
    }

    static String getLanguageTag(final int index)
    {
        // An empty variant gives the bare code, so the result is a string that findIndex parses
        // back.
        return (variants[index].length() == 0 ? codes[index] :
                codes[index] + "-r" + variants[index]);
    }
}
