package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int borderAlpha = 2130968689;
        public static final int borderColor = 2130968690;
        public static final int borderLength = 2130968691;
        public static final int borderWidth = 2130968694;
        public static final int cornerRadius = 2130968902;
        public static final int finderOffset = 2130969045;
        public static final int laserColor = 2130969201;
        public static final int laserEnabled = 2130969202;
        public static final int maskColor = 2130969327;
        public static final int roundedCorner = 2130969547;
        public static final int shouldScaleToFill = 2130969601;
        public static final int squaredFinder = 2130969639;

        private attr() {
        }
    }

    public static final class color {
        public static final int viewfinder_border = 2131100306;
        public static final int viewfinder_laser = 2131100307;
        public static final int viewfinder_mask = 2131100308;

        private color() {
        }
    }

    public static final class styleable {
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;
        public static final int[] BarcodeScannerView = { 2130968689, 2130968690, 2130968691, 2130968694, 2130968902, 2130969045, 2130969201, 2130969202, 2130969327, 2130969547, 2130969601, 2130969639 };

        private styleable() {
        }
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131427407;
        public static final int viewfinder_border_width = 2131427408;

        private integer() {
        }
    }
}
