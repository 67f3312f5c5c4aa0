/*
 * Gathers the string keys that screens use to put and read Intent extras and Bundle arguments, so
 * sender and receiver share one constant instead of repeating a literal. Each value is a plain
 * string, and what a key carries is set only by the screens that use it. Changing a value means
 * that extras written under the old text are no longer found under the constant. The keys mix
 * long, screen-specific names with short generic words.
 */
package com.dalvano.nest_tree.common.app;

/**
 * 存放Intent Key
 */
public class IntentKey {
    /**
     * Generic keys such as this one share a single namespace with every other extra in the same
     * intent. Two different meanings must therefore never be put under one key in the same intent.
     */
    public static final String TAB_TYPE = "tab_type";
    //处理是否是环境
    public static final String IS_ENVIRONMENT = "is_environment";
    //处理是否是闪屏
    public static final String IS_SLIPCASE_SPLASH_DIALOG = "is_slipcase_splash_dialog";
    //保存登陆信息
    public static final String SLIPCASE_LOGIN_INFO = "slipcase_login_info";

    /**
     * 进入笔记OCR
     */
    public static final String SLIPCASE_NOTE_OCR = "slipcase_note_ocr";

    /**
     * 进入搜索且传搜索内容
     */
    public static final String SLIPCASE_HOME_SEARCH = "slipcase_home_search";

    public static final String SLIPCASE_HOME_GO_SCAN = "slipcase_home_go_scan";


    /**
     * 进入搜索主题且传搜索名称
     */
    public static final String SLIPCASE_HOME_SEARCH_NAME = "slipcase_home_search_name";

    public static final String SLIPCASE_HOME_SUBJECT = "slipcase_home_subject";


    /**
     * 进入搜索小说传入类型和subClassPos
     */
    public static final String SLIPCASE_HOME_NOVEL = "slipcase_home_novel";
    /**
     * 搜索小说传入传入标题东西
     */
    public static final String SLIPCASE_HOME_NOVEL_TITLE = "slipcase_home_novel_title";
    /**
     * 搜索小说传入传入标签
     */
    public static final String SLIPCASE_HOME_NOVEL_TAG_LIST = "slipcase_home_novel_tag_list";

    /**
     * 跳转到笔记 图片选择跳转传uri
     */
    public static final String SLIPCASE_ADD_NOTE_IMAGE_URI = "SLIPCASE_ADD_NOTE_IMAGE_URI";

    /**
     * 跳转到笔记 是否展示
     */
    public static final String SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW = "SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW";

    /**
     * 跳转到笔记 初次进入笔记的时候请求传递这个字段
     */
    public static final String SLIPCASE_ADD_NOTE_SEARCH_CONTENT = "slipcase_add_note_search_content";

    /**
     * 进入笔记详情
     */
    public static final String SLIPCASE_ADD_NOTE_TO_DEATILS = "slipcase_add_note_to_deatils";


    /**
     * 进入笔记
     */
    public static final String SLIPCASE_ADD_NOTE_TO_SHARE = "slipcase_add_note_to_share";
    /**
     * 进入笔记
     */
    public static final String SLIPCASE_ADD_NOTE_TO_SHARE_INFO = "slipcase_add_note_to_share_info";

    /**
     * 进入笔记 预览
     */
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW = "slipcase_add_note_to_preview";
    /**
     * 进入笔记 预览
     */
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW_INDEX = "slipcase_add_note_to_preview_index";
    /**
     * 进入笔记预览位置信息
     */
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW_CURRENT_INDEX = "slipcase_add_note_to_preview_current_index";
    /**
     * 进入笔记 预览需要传bookID
     */
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW_BOOK_ID = "slipcase_add_note_to_preview_book_id";

    /**
     * Its value is lowercase like the neighbouring preview keys, unlike the two uppercase note
     * keys above. Receivers should read it through the constant rather than retyping the text.
     */
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW_TOTAL = "slipcase_add_note_to_preview_total";
    /**
     * 进入添加笔记
     */
    public static final String SLIPCASE_ADD_NOTE_TO_EDITOR = "slipcase_add_note_to_editor";
    /**
     * 进入添加笔记数据传递
     */
    public static final String SLIPCASE_ADD_NOTE_TO_EDITOR_INFO = "slipcase_add_note_to_editor_info";
    /**
     * 进入UCrop
     */
    public static final String SLIPCASE_ADD_NOTE_TO_UCROP_PICTURE = "slipcase_add_note_to_ucrop_picture";

    /**
     * Short shared words like ID, TOKEN and TITLE can clash when one intent needs two of them. A
     * second putExtra under the same key replaces the first value.
     */
    public static final String ID = "id";

    /**
     * 进入UCrop 编辑图片需要图片Bitmap
     */
    public static final String SLIPCASE_ADD_NOTE_TO_UCROP_BITMAP = "slipcase_add_note_to_ucrop_bitmap";

    /**
     * Holds only the key name; the token itself travels as the extra's value.
     */
    public static final String TOKEN = "token";

    public static final String SLIPCASE_ADD_NOTE_UPLOAD_IMAGE_LIST = "slipcase_add_note_upload_image_list";

    public static final String TITLE = "title";

    //保存图表制作数据 ChartMakeEntity
    public static final String CHART_MAKE_IMAGE = "chart_make_image";

    //传三图模板index下标
    public static final String INDEX = "index";
    //保存模板图表制作数据 ChartTemplateEntity
    public static final String CHART_TEMPLATE_MAKE_IMAGE = "chart_template_make_image";
    //position需要传递唯一性 传Index下标
    public static final String POSITION = "position";
    //跳转到图片实比例制图生成的路径保存到数据库
    public static final String CHART_MAKE_IMAGE_PATH = "chart_make_image_path";
    public static final String STATUS = "status";
    //跳转到3图模板生成的一张图片路径地址数据库
    public static final String CHART_RECOMMED_IMAGE_PATH = "chart_recommed_image_path";
    //type类型赋值
    public static final String TYPE = "type";
    //order类型 传递是否升序排列
    public static final String ORDER = "order";
    public static final String BALANCE = "balance";

    public static final String TIME = "time";

    public static final String CODE = "code";

    //跳网页
    public static final String URL = "url";

    /**
     * Plain-word keys from here to the end. Extras are typed when read, so the receiver must use
     * the type the sender wrote; for example, a count put as an int must be read with getIntExtra.
     */
    public static final String PATH = "path";
    public static final String AMOUNT = "amount";
    public static final String COUNT = "count";
    public static final String FLAG = "flag";
    public static final String OTHER = "other";
    public static final String NAME = "name";
    public static final String AGE = "age";
    public static final String SEX = "sex";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String VIP = "vip";
    public static final String DESCRIBE = "describe";
    public static final String REMARK = "remark";
    public static final String CONSTELLATION = "constellation";
}
