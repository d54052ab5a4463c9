// Stand-in for Baidu OCR (com.baidu.ocr), a vendor SDK not served by Maven Central: one field read from a card.
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}
