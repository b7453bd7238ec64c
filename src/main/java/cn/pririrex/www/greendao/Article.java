package cn.pririrex.www.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * An article saved while the app runs; MyApplication empties the table at each start.
 */
@Entity
public class Article {

    @Id
    private Long id;

    @Generated(hash = 1463185497)
    public Article(Long id) {
        this.id = id;
    }

    @Generated(hash = 742516792)
    public Article() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
