/*
 * Holds the Thai-language texts for login, registration, password change and account error
 * messages as public static String fields that other code reads by name. Each field is not final,
 * so any class can reassign it at runtime and all later reads see the new value.
 */
package com.aldatia.textimagedata;

// Thai UI texts for the login and account screens.
public class ThailandText {
	public static String loading9sAccount = "ล็อกอินเข้า9Splay";
	public static String account = "ไอดี";
	public static String password = "รหัส";
	public static String changepassword = "แก้ไขรหัส";
	/**
	 * Names mix casing, as in Fastregistration and Accountsuspended, so references must match the
	 * spelling here exactly.
	 */
	public static String Fastregistration = "เริ่มเกมทันที";
	public static String registration = "สมัครสมาชิก";
	public static String loading = "ล็อกอิน";
	public static String old_password = "รหัสเก่า";
	public static String new_password = "รหัสใหม่";
	public static String check_password = "ยืนยันรหัส";
	public static String goback = "กลับ";
	public static String define = "ยืนยัน";
	public static String accountRegistration = "สมัครไอดี";
	public static String changsuccess = "แก้ไขสำเร็จ";
	public static String startgame = "เข้าเกม";
	public static String facebookloading = "Facebookล็อกอิน";
	public static String account_used = "ชื่อไอดีนี้มีคนใช้แล้ว";
	public static String acorpwismistake = "ไอดีหรือรหัสไม่ถูกต้อง";
	public static String ac_lengthmistake = "ความยาวไอดีไม่ถูกต้อง";
	public static String pw_lengthmistake = "ความยาวรหัสผ่านไม่ถูกต้อง";
	/**
	 * The 6 to 16 character limit is written into the text and is not tied to any constant, so a
	 * change to the length rule needs this text and pw_length6_16 edited too.
	 */
	public static String ac_length6_16 = "ความยาวไอดีไม่ถูกต้อง ควรอยู่ระหว่าง6~16ตัวอักษร";
	public static String pw_length6_16 = "ความยาวรหัสผ่านไม่ถูกต้อง ควรอยู่ระหว่าง6~16ตัวอักษร";
	public static String agreeandRead = "ได้อ่านและเห็นด้วยต่อการสมัครสมาชิกแล้ว";
	public static String memberTerms = "ข้อตกลงสำหรับสมาชิก";
	public static String accountString = "ใส่ไอดี";
	public static String passwordString = "ใส่รหััส";
	public static String passwordAgain = "ใส่รหัสอีกครั่ง";
	public static String newpassword = "ใส่รหัสใหม่";
	/**
	 * Oldpasswordlengtherror holds this same text, so editing one leaves the other unchanged.
	 */
	public static String ActandPawLengthError = "ความยาวไอดีหรือรหัสผ่านไม่ถูกต้อง";
	public static String Accountsuspended = "บัญชีดำ";
	public static String Accountdisabled = "ระงับการใช้งาน";
	public static String codeerror = "รหัสตรวจไม่ถูกต้อง";
	public static String Systemerror = "ระบบขัดข้อง";
	public static String Applicationerror = "ระบบผิดพลาด";
	/**
	 * Newpasswordlengtherror holds this same text as a separate literal.
	 */
	public static String newPassWordLengthError = "ความยาวรหัสใหม่ไม่ถูกต้อง";
	public static String callAgent = "รหัสไม่ถูกต้อง โปรดล็อกอินอีกครั้ง";
	public static String Accountillegal = "ไอดีมีตัวอักษรที่ไม่ถูกต้อง";
	public static String Passwordillegal = "รหััสผ่านมีตัวอักษรที่ไม่ถูกต้อง";
	public static String NewPasswordillegal = "รหัสใหม่มีตัวอักษรที่ไม่ถูกต้อง";
	public static String Registersuccess = "สมัครสำเร็จ";
	public static String Successfullysaved = "บันทึกเรียบร้อย";
	public static String DataError = "ข้้อมูลผิดพลาด";
	public static String Oldpasswordlengtherror = "ความยาวไอดีหรือรหัสผ่านไม่ถูกต้อง";
	public static String Newpasswordlengtherror = "ความยาวรหัสใหม่ไม่ถูกต้อง";
	/**
	 * SaveImgToAlbum_E is the English form of this message, kept beside it in this otherwise Thai
	 * class.
	 */
	public static String SaveImgToAlbum = "ไอดีและพาสเวิร์ดถูกบันทึกไว้ในอัลบัมรูปภาพแล้ว  ";
	public static String SaveImgToAlbum_E = "ID and Password are already saved in photo album";
}
