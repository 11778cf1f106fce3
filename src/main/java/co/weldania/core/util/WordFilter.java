/*
 * Detects profanity in chat text with a shared trie of banned words and an optional list of
 * regexes, both set from outside through public fields. containsProfanity runs the censor pass and
 * reports true only if it changed the text. The censor walks the trie from each start position and
 * replaces a match with "***" only when it stands as a whole word between punctuation, spaces or
 * the text's ends. With a null root or an empty regex list each check reports no match.
 */
package co.weldania.core.util;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class WordFilter {

    /**
     * Children are looked up by the lowercased text character, so words must be stored with
     * lowercase keys to match at all; a null children map ends a branch.
     */
    public static final class TrieNode {

        char letter;
        public HashMap<Character, TrieNode> children;
        boolean endOfWord;

        public TrieNode(char letter, boolean endOfWord) {
            this.letter = letter;
            this.endOfWord = endOfWord;
        }
    }

    /**
     * Regexes checked by matchesRegex.
     */
    public List<String> regexes;

    /**
     * Root of the profanity trie
     */
    public TrieNode root;

    /**
     * Lazy singleton
     */
    private static WordFilter instance;

    private WordFilter() {

    }

    /**
     * Creates the shared instance on first call; root and regexes start null until assigned.
     */
    public static WordFilter getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new WordFilter();
                }
            }
        }
        return instance;
    }

    public final boolean containsProfanity(String message) {
        if (root == null) {
            return false;
        }
        // Compares the text with its censored form: "you bad" becomes "you ***" and differs, so
        // the result is true.
        String censoredMessage = this.censor(message);
        return !message.equals(censoredMessage);
    }

    /* Censor the swear words. Each whole swear word is replaced with "***" */
    private String censor(String text) {

        try {
            if (root == null) {
                return text;
            }

            String newText = "";
            int startIndex = 0; //starting point in Trie

            // An empty text skips the loop and returns the empty string unchanged.
            while (startIndex != text.length()) {
                int endIndex = startIndex; //ending point in Trie
                TrieNode pointer = root;

                while (true) {
                    if (pointer.children == null) {
                        pointer = null;
                    } else {
                        // Case is ignored by lowering each text character, so "BAD" walks the same
                        // branch as "bad".
                        pointer = pointer.children.get(Character.toLowerCase(text.charAt(endIndex)));
                    }
                    if (pointer == null) {
                        break;
                    }
                    //If end of a branch has a whole profane word
                    boolean foundFullWord = pointer.endOfWord;

                    if (foundFullWord) {
                        String borders = " !\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~\u007F";
                        // A stored word counts only if the character before it and the one after
                        // it are borders or the text's ends; in "badge" the "d" ending "bad" is
                        // followed by "g", so the walk continues.
                        if (startIndex != 0 && !borders.contains(text.substring(startIndex + -1, startIndex)) ||
                                endIndex < text.length() -1 && !borders.contains(text.substring(endIndex + 1, endIndex + 2))) {

                            foundFullWord = false;
                        }
                    }

                    if (foundFullWord) {
                        newText += "***";
                        // For "so bad!" with "bad" stored, the match ends at index 5, so scanning
                        // resumes at index 6 and "!" is copied, giving "so ***!".
                        startIndex = endIndex + 1;
                        break;
                    }

                    endIndex++;  //increment ending point
                    if (endIndex == text.length()) {
                        // When the walk runs off the end of the text without a whole word, the
                        // rest from startIndex is copied unchanged and scanning stops.
                        newText += text.substring(startIndex, endIndex);
                        return newText;
                    }
                }
                if (pointer == null) {
                    // No branch starts here, so one character is copied and the walk restarts from
                    // the next position.
                    newText += text.substring(startIndex, startIndex + 1);
                    startIndex++;
                }
            }
            return newText;

        } catch (Exception e) {
            // Any exception during scanning returns the input unchanged, which containsProfanity
            // then reports as clean.
            return text;
        }
    }

    public final boolean matchesRegex(String text) {
        if (regexes == null || regexes.isEmpty()) {
            return false;
        }

        for (String regex : regexes) {
            try {
                // Pattern.matches needs the whole text to match, not just a part; a regex that
                // fails to compile is skipped and the next one is tried.
                if (Pattern.matches(regex, text)) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }
}
