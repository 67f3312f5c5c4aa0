// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), written from this app's calls.
package q.rorbin.verticaltablayout.widget;

/** The parts a tab is made of: icon, title and badge. */
public interface ITabView {

    /** A tab's icon. */
    class TabIcon {
    }

    /** A tab's badge. */
    class TabBadge {
    }

    /** A tab's title: its text, its selected and normal colours and its size in sp. */
    class TabTitle {
        private final String mContent;
        private final int mSelectedColor;
        private final int mNormalColor;
        private final int mTextSize;

        private TabTitle(Builder builder) {
            mContent = builder.mContent;
            mSelectedColor = builder.mSelectedColor;
            mNormalColor = builder.mNormalColor;
            mTextSize = builder.mTextSize;
        }

        public static class Builder {
            private String mContent = "";
            private int mSelectedColor = 0xFFF44336;
            private int mNormalColor = 0xFF757575;
            private int mTextSize = 16;

            public Builder setContent(String content) {
                mContent = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                mSelectedColor = colorSelected;
                mNormalColor = colorNormal;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                mTextSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
