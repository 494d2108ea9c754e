// Stands in for a library interface that app.image.ImageProcessor implements under this shrunk name
// (not a Glide class; which library it came from is not identified). No code calls a member of it,
// so it declares none.
package com.bumptech.glide.manager;

public interface l_2 {
}
