package app.imagebrowser.constant;

/**
 * 常量
 */
public class ImageBrowserConstants {

    /**
     * 图片数据
     */
    public static final String EXTRA_IMAGE_DATA = "image_data";

    /**
     * 默认显示的位置
     */
    public static final String EXTRA_DEFAULT_POSITION = "image_default_position";

    /**
     * 图片的列表
     */
    public static final String EXTRA_DATA_LIST = "data_list";

    /**
     * 向外面退出窗口
     */
    public static final String EXTRA_OUTSIDE_EXIT = "image_outside_exit";

    /**
     * 图片的占位符
     */
    public static final String EXTRA_PLACE_HOLDER = "image_place_holder";

    /**
     * 是否全尺寸
     */
    public static final String EXTRA_FULL_SIZE = "image_full_size";

    /**
     * 保存的图片的文件夹名
     */
    public static final String EXTRA_SAVE_FOLDER_NAME = "image_save_folder_name";

    /**
     * 是否发布编辑
     */
    public static final String EXTRA_PUBLISH_EDIT = "image_publish_edit";

    /**
     * 是否以 startActivityForResult 方式打开
     */
    public static final String EXTRA_FOR_RESULT = "image_for_result";

    /**
     * 以 startActivityForResult 方式打开浏览页的请求码
     */
    public static final int REQUEST_CODE_BROWSE = 0x7d7;

    /**
     * 编辑请求码
     */
    public static final int REQUEST_CODE_EDIT = 0x7d8;

    /**
     * 浏览图片的列表
     */
    public static final String BROWSER_LIST_KEY = "image_browser_list";

    /**
     * 编辑完后的图片
     */
    public static final String BROWSER_EDITED_KEY = "image_browser_edited";

}
