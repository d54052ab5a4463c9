// Stand-in for Baidu OCR (com.baidu.ocr), a vendor SDK not served by Maven Central: the fields read from an ID card (null: not read).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name, idNumber, birthday, ethnic, address, gender;

    public IDCardResult(Word name, Word idNumber, Word birthday, Word ethnic, Word address, Word gender) {
        this.name = name;
        this.idNumber = idNumber;
        this.birthday = birthday;
        this.ethnic = ethnic;
        this.address = address;
        this.gender = gender;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getAddress() {
        return address;
    }

    public Word getGender() {
        return gender;
    }
}
