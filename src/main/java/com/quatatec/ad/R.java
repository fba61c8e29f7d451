package com.quatatec.ad;

public final class R {

	public static final class drawable {

		public static final int drawableSlot1 = 0x7f070083;
		public static final int drawableSlot2 = 0x7f07002a;
		public static final int drawableSlot3 = 0x7f07002c;
		public static final int drawableSlot4 = 0x7f070082;
		public static final int drawableSlot5 = 0x7f070028;
		public static final int drawableSlot6 = 0x7f070029;
		public static final int drawableSlot7 = 0x7f07002b;


	}

	public static final class id {

		public static final int exitAdContainer = 0x7f0801f9;
		public static final int tvContinue = 0x7f08067c;
		public static final int tvExit = 0x7f08067f;
		public static final int flAd1 = 0x7f080208;
		public static final int expressLayout = 0x7f0801fc;


		public static final int nativeAdView = 0x7f080557;

		public static final int closeView = 0x7f0801a6;
		public static final int nativeSelfrenderView = 0x7f080559;
		public static final int nativeAdDesc = 0x7f080550;
		public static final int countDownView = 0x7f0801b9;
		public static final int nativeSelfAdlogo = 0x7f080558;
		public static final int nativeAdLogoContainer = 0x7f080555;
		public static final int nativeAdLogo = 0x7f080554;
		public static final int nativeAdClose = 0x7f08054e;
		public static final int nativeAdImage = 0x7f080552;
		public static final int nativeAdInstallBtn = 0x7f080553;
		public static final int nativeAdTitle = 0x7f080556;
		public static final int nativeAdFrom = 0x7f080551;

		public static final int nativeAdContentImageArea = 0x7f08054f;

		public static final int card = 0x7f080191;

		public static final int extraNativeAdId = 0x7f08054d;

		public static final int extraViewId = 0x7f08068f;

		public static final int logoView = 0x7f080506;

		public static final int closeLayout = 0x7f0801a7;

		public static final int spareIdC = 0x7f0806d5;


	}

	public static final class layout {

		public static final int adLayoutExit = 0x7f0b0000;

		public static final int adLayoutHomeAd = 0x7f0b0001;

		public static final int adLayoutNative = 0x7f0b0002;


		public static final int layoutBusinessNativeAd = 0x7f0b0174;


		public static final int layoutNativeSelf = 0x7f0b0175;

		public static final int layoutSpare = 0x7f0b01ae;

	}

	public static final class raw {

		public static final int rawResource = 0x7f0f0001;
	}

	public static final class xml {

		public static final int xmlConfigPrimary = 0x7f130000;
		public static final int xmlConfigSecondary = 0x7f130001;
	}

}
